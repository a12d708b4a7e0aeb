/*
 * Stand-in for the app's backend: the compositions' hot words (VZyRequestService.GET_HOT_WORDS).
 */
package com.v.zy.server.handler;

import com.v.zy.mobile.VZyRequestService;
import com.v.zy.server.StandInState;

import org.prilarex.comm.response.AVRespHandler;
import org.prilarex.comm.response.VProtocolTag;
import org.prilarex.comm.response.VRespContext;
import org.prilarex.model.VArgsBuilder;

@VProtocolTag(VZyRequestService.GET_HOT_WORDS)
public class HotWordsHandler extends AVRespHandler {
	@Override
	protected void handleContext(VRespContext c) {
		c.succeed(new VArgsBuilder().add(StandInState.get().getList("hot_words")));
	}
}
