/*
 * Looks up the response handler for a protocol type number.
 */
package org.prilarex.comm.response;

public interface IVRespHandlerFactory {
	/**
	 * @return the handler of protocol type, or null
	 */
	IVRespHandler getRespHandler(int type);
}
