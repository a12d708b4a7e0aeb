/*
 * Stand-in for the app's backend: the invite-code check (VZyRequestService.CHECK_INVITE_CODE).
 * Replies the user whose invite code it is, or an empty user.
 */
package com.v.zy.server.handler;

import com.v.zy.mobile.VZyRequestService;
import com.v.zy.server.StandInState;

import org.prilarex.comm.response.AVRespHandler;
import org.prilarex.comm.response.VProtocolTag;
import org.prilarex.comm.response.VRespContext;
import org.prilarex.model.VArgsBuilder;
import org.prilarex.model.VObjectModel;

@VProtocolTag(VZyRequestService.CHECK_INVITE_CODE)
public class CheckInviteCodeHandler extends AVRespHandler {
	@Override
	protected void handleContext(VRespContext c) {
		VObjectModel account = StandInState.get().findAccountBy("invite_code", c.getStringArg(0));
		c.succeed(new VArgsBuilder().add(account == null ? new VObjectModel() : account.getObjectModel("user")));
	}
}
