/*
 * Static helpers that build requests and responses and test a response for success. A response
 * copies the routing fields of the request it answers.
 */
package org.prilarex.comm;

import org.prilarex.model.VArgsBuilder;

/**
 * Builds request and response data. A request has type 0, a response type 1 and code 0 on
 * success.
 */
public final class VCommUtil {
	public static final int TYPE_REQUEST = 0;
	public static final int TYPE_RESPONSE = 1;
	public static final int CODE_SUCCEED = 0;

	private VCommUtil() {
	}

	public static VReqData createReqData(int msgType, VArgsBuilder args) {
		VReqData req = new VReqData();
		req.setProtocol(msgType);
		req.setType(TYPE_REQUEST);
		// With null args, the request is sent without args instead of with an empty set.
		if (args != null) {
			req.setArgs(args.build());
		}
		return req;
	}

	/**
	 * The response keeps the request's protocol, channel and tag, so a reply can be matched to it.
	 */
	public static VRespData createRespData(VReqData req, int code, String description, VArgsBuilder args) {
		VRespData resp = new VRespData();
		// Only the fields the request actually has are copied, so a request without a tag gives a
		// response without one.
		if (req.hasProtocol()) {
			resp.setProtocol(req.getProtocol());
		}
		if (req.hasChannel()) {
			resp.setChannel(req.getChannel());
		}
		if (req.hasTag()) {
			resp.setTag(req.getTag());
		}
		resp.setType(TYPE_RESPONSE);
		resp.setCode(code);
		resp.setDescription(description);
		if (args != null) {
			resp.setArgs(args.build());
		}
		return resp;
	}

	public static VRespData createSucceedRespData(VReqData req, VArgsBuilder args) {
		// A success carries no description.
		return createRespData(req, CODE_SUCCEED, null, args);
	}

	public static VRespData createEmptySucceedRespData(VReqData req) {
		return createRespData(req, CODE_SUCCEED, null, null);
	}

	public static boolean isSucceed(VRespData resp) {
		// False for a null response, for a missing code and for any nonzero code; for example,
		// code 2 gives false.
		return resp != null && resp.hasCode() && resp.getCode() == CODE_SUCCEED;
	}
}
