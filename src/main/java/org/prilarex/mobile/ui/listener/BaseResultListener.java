/*
 * Request listener that moves result delivery onto the UI: taskFinished posts a ResultRunnable
 * through the UiRunner. superTaskFinished lets classes in the package reach the inherited
 * taskFinished, which the override hides.
 */
package org.prilarex.mobile.ui.listener;

import org.prilarex.comm.request.AVReqTaskListener;
import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

public abstract class BaseResultListener extends AVReqTaskListener<VReqResultContext> {
	
	private UiRunner uiRunner;
	
	public BaseResultListener(UiRunner uiRunner) {
		this.uiRunner = uiRunner;
	}
	
	@Override
	public void taskFinished(VReqResultContext result) {
		uiRunner.runOnUi(new ResultRunnable(this, result));
	}

	void superTaskFinished(VReqResultContext result) {
		super.taskFinished(result);
	}

}
