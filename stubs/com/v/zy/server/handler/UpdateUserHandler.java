/*
 * Stand-in for the app's backend: a profile edit (VZyRequestService.UPDATE_USER). Sets the
 * nickname, real name or sex that the sent user (arg 0) carries on the stored user with its id.
 */
package com.v.zy.server.handler;

import com.v.zy.mobile.VZyRequestService;
import com.v.zy.server.StandInState;

import org.prilarex.comm.response.AVRespHandler;
import org.prilarex.comm.response.VProtocolTag;
import org.prilarex.comm.response.VRespContext;
import org.prilarex.model.VObjectModel;

@VProtocolTag(VZyRequestService.UPDATE_USER)
public class UpdateUserHandler extends AVRespHandler {
	public final static int UNKNOWN_USER = 1005;

	@Override
	protected void handleContext(VRespContext c) {
		VObjectModel change = (VObjectModel) c.getModelArg(0, new VObjectModel());
		VObjectModel account = StandInState.get().findAccountOfUser(change.getLong("id"));
		if (account == null) {
			c.failed(UNKNOWN_USER, "用户不存在");
		}
		VObjectModel user = account.getObjectModel("user");
		for (String field : new String[] { "nickname", "real_name" }) {
			if (change.has(field)) {
				user.put(field, change.getString(field));
			}
		}
		if (change.has("sex")) {
			user.put("sex", change.getInt("sex"));
		}
		c.succeed();
	}
}
