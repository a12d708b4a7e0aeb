/*
 * Runnable that, when run, passes a stored request result to its owner's superTaskFinished.
 */
package org.prilarex.mobile.ui.listener;

import org.prilarex.comm.request.VReqResultContext;

class ResultRunnable implements Runnable {

	final BaseResultListener owner;

	final VReqResultContext result;

	ResultRunnable(BaseResultListener owner, VReqResultContext result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void run() {
		owner.superTaskFinished(result);
	}

}
