/*
 * Stand-in for the app's backend: the user's score (VZyRequestService.LOAD_SCORE) from StandInState.
 */
package com.v.zy.server.handler;

import com.v.zy.mobile.VZyRequestService;
import com.v.zy.server.StandInState;

import org.prilarex.comm.response.AVRespHandler;
import org.prilarex.comm.response.VProtocolTag;
import org.prilarex.comm.response.VRespContext;
import org.prilarex.model.VArgsBuilder;
import org.prilarex.model.VObjectModel;

@VProtocolTag(VZyRequestService.LOAD_SCORE)
public class LoadScoreHandler extends AVRespHandler {
	@Override
	protected void handleContext(VRespContext c) {
		StandInState state = StandInState.get();
		synchronized (state) {
			VObjectModel account = state.findAccountOfUser(c.getLongArg(0));
			if (account == null) {
				c.failed(SignInHandler.UNKNOWN_USER, "用户不存在");
			}
			VObjectModel user = account.getObjectModel("user");
			c.succeed(new VArgsBuilder().add(user));
		}
	}
}
