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

@VProtocolTag(VZyRequestService.LOAD_SCORE)
public class LoadScoreHandler extends AVRespHandler {
	@Override
	protected void handleContext(VRespContext c) {
		StandInState state = StandInState.get();
		synchronized (state) {
			c.succeed(new VArgsBuilder().add(SignInHandler.user(c, state, c.getLongArg(0))));
		}
	}
}
