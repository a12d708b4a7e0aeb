/*
 * Stand-in for the app's backend: the update messages left for the user's followed books
 * (VZyRequestService.GET_CONCERN_MESSAGES).
 */
package com.v.zy.server.handler;

import com.v.zy.mobile.VZyRequestService;
import com.v.zy.server.StandInLists;
import com.v.zy.server.StandInState;

import org.prilarex.comm.response.AVRespHandler;
import org.prilarex.comm.response.VProtocolTag;
import org.prilarex.comm.response.VRespContext;
import org.prilarex.model.VArgsBuilder;
import org.prilarex.model.VArrayModel;
import org.prilarex.model.VObjectModel;

@VProtocolTag(VZyRequestService.GET_CONCERN_MESSAGES)
public class ConcernMessagesHandler extends AVRespHandler {
	@Override
	protected void handleContext(VRespContext c) {
		StandInState state = StandInState.get();
		c.succeed(new VArgsBuilder().add(state.itemsOfUser("concern_messages", c.getLongArg(0))));
	}
}
