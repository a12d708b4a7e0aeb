/*
 * Wraps a response for the listener. The constructor sorts it into success or failure by
 * VCommUtil.isSucceed, and code and description fall back to defaults when the response leaves
 * them out.
 */
package org.prilarex.comm.request;

import org.prilarex.comm.VCommContext;
import org.prilarex.comm.VCommUtil;
import org.prilarex.comm.VRespData;
import org.prilarex.model.AVBaseModel;

/**
 * The result of a request: the response's code, description and args.
 */
public class VReqResultContext extends VCommContext {
	/**
	 * Code given when the response carries none
	 */
	public static final int CODE_NONE = -5001;

	public VReqResultContext(VRespData respData) {
		setReqData(respData);
		if (VCommUtil.isSucceed(respData)) {
			succeed();
		} else {
			failed();
		}
	}

	private VRespData getRespData() {
		return (VRespData) getReqData();
	}

	public int getCode() {
		// A response without a code reads as CODE_NONE, so callers always get a number.
		return getRespData().hasCode() ? getRespData().getCode() : CODE_NONE;
	}

	public String getDescription() {
		return getRespData().hasDescription() ? getRespData().getDescription() : "";
	}

	/**
	 * Converts arg id into instance and returns it as its own type
	 */
	@SuppressWarnings("unchecked")
	public <T extends AVBaseModel> T getModelArg(int id, T instance) {
		// The cast is unchecked; the caller's instance decides the returned type.
		return (T) super.getModelArg(id, instance);
	}
}
