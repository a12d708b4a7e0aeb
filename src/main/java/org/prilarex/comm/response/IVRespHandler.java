/*
 * Server-side handler for one protocol: it makes a context, then handles it.
 */
package org.prilarex.comm.response;

/**
 * Server side: handles the requests of one protocol
 */
public interface IVRespHandler {
	VRespContext createRespContext();

	void handleRespContext(VRespContext context);
}
