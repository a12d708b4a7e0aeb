package org.prilarex.comm.request;

import org.prilarex.comm.VReqData;

/**
 * Events of a long socket connection
 */
public interface IVLSocketRequesterListener {
	/**
	 * A message the server sent on its own (not a reply)
	 */
	void onRequest(VReqData reqData);

	/**
	 * The connection dropped; the next request reconnects
	 */
	void onInterrupt();

	/**
	 * The requester was stopped
	 */
	void onClose();
}
