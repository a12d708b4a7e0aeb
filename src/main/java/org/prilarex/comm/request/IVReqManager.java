/*
 * Registers requesters under names and sends requests through a named one, using shared configs.
 */
package org.prilarex.comm.request;

import org.prilarex.comm.VFilesData;
import org.prilarex.comm.VReqData;
import org.prilarex.model.VArgsBuilder;
import org.prilarex.utils.base.VParams;

/**
 * Requesters by name, and the configs every request is sent with
 */
public interface IVReqManager {
	VParams getConfigs();

	void setConfigs(VParams configs);

	void add(String name, IVRequester req);

	void remove(String name);

	void clear();

	void request(String requesterName, VReqData reqData, IVReqTaskListener listener);

	/**
	 * Takes the message type, args and files in place of a built request.
	 */
	void request(String requesterName, int msgType, VArgsBuilder argsBuilder, VFilesData filesData, IVReqTaskListener listener);

	/**
	 * Same as the previous method, plus a channel number for the request.
	 */
	void request(String requesterName, int msgType, int channel, VArgsBuilder argsBuilder, VFilesData filesData, IVReqTaskListener listener);
}
