/*
 * Sends an empty request with protocol 0 through the long-socket requester, then reschedules
 * itself on the requester's run loop. This repeats until the loop is gone.
 */
package org.prilarex.comm.request;

import org.prilarex.comm.VCommUtil;
import org.prilarex.utils.base.VParams;

/**
 * Keeps a long socket connection alive: sends a small request every heartbeat interval while the
 * connection is open. Its reply is dropped.
 */
class HeartbeatAction implements Runnable {
	/**
	 * Protocol number of a heartbeat
	 */
	static final int PROTOCOL = 0;

	final VLSocketRequester requester;

	HeartbeatAction(VLSocketRequester requester) {
		this.requester = requester;
	}

	@Override
	public void run() {
		// The empty listener ignores both the start and the result, so the heartbeat's reply is
		// discarded.
		requester.request(VCommUtil.createReqData(PROTOCOL, null), new VParams(), new IVReqTaskListener() {
			public void taskStarted() {
			}

			public void taskFinished(Object result) {
			}
		});
		// Reschedules only while the run loop exists, so clearing it stops the repetition; the
		// interval is in seconds, and 30 becomes 30000 ms.
		if (requester.mRunLoop != null) {
			requester.mRunLoop.addAction(this, requester.mHeartbeatInterval * 1000L);
		}
	}
}
