/*
 * Runnable that hands a long socket request's context back to its requester's waitTimeout when the
 * reply wait runs out.
 */
package org.prilarex.comm.request;

/**
 * Fails a long socket request that got no reply in time (-5006)
 */
class RequestTimeoutAction implements Runnable {
	final VLSocketRequester requester;
	final VReqContext context;

	RequestTimeoutAction(VLSocketRequester requester, VReqContext context) {
		this.requester = requester;
		this.context = context;
	}

	@Override
	public void run() {
		requester.waitTimeout(context);
	}
}
