/*
 * Request listener that shows a subclass-built UiState while a task runs. taskStarted posts a
 * StartRunnable that shows it; taskFinished posts a FinishRunnable that dismisses it and then
 * calls the inherited taskFinished.
 */
package org.prilarex.mobile.ui.listener;

import org.prilarex.comm.request.AVReqTaskListener;
import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;
import org.prilarex.mobile.ui.UiState;

public abstract class BaseTaskListener extends AVReqTaskListener<VReqResultContext> {
	
	UiRunner uiRunner;
	
	UiState state;

	public BaseTaskListener(UiRunner uiRunner) {
		this.uiRunner = uiRunner;
	}
	
	@Override
	public void taskStarted() {
		// The state is built before posting, so StartRunnable and later FinishRunnable find it in
		// this field.
		state = createState();
		uiRunner.runOnUi(new StartRunnable(this));
	}

	@Override
	public void taskFinished(VReqResultContext result) {
		uiRunner.runOnUi(new FinishRunnable(this, result));
	}

	protected abstract UiState createState();
	
	
	void superTaskFinished(VReqResultContext result) {
		super.taskFinished(result);
	}

}
