/*
 * Contract for one transport: it sends a request with its configs, reports to a listener, and is
 * started and stopped as a whole.
 */
package org.prilarex.comm.request;

import org.prilarex.comm.VReqData;
import org.prilarex.utils.base.VParams;

/**
 * Sends requests over one transport
 */
public interface IVRequester {
	void request(VReqData reqData, VParams configs, IVReqTaskListener listener);

	void start();

	void stop();
}
