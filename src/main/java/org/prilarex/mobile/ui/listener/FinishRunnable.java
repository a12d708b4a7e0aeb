/*
 * Runs through the UiRunner after a task ends: it dismisses the listener's state, then hands the
 * result to the inherited taskFinished.
 */
package org.prilarex.mobile.ui.listener;

import org.prilarex.comm.request.VReqResultContext;

class FinishRunnable implements Runnable {

	final BaseTaskListener owner;
	
	final VReqResultContext result;
	
	FinishRunnable(BaseTaskListener owner, VReqResultContext result) {
		this.owner = owner;
		this.result = result;
	}
	
	@Override
	public void run() {
		owner.state.dismissSelf();
		owner.superTaskFinished(result);
	}
	
}
