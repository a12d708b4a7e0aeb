/*
 * Stand-in for the app's backend: the online data (VZyRequestService.LOAD_ONLINE_DATA), StandInState's
 * "online_data": the share content and the points a share earns.
 */
package com.v.zy.server.handler;

import com.v.zy.mobile.VZyRequestService;
import com.v.zy.server.StandInState;

import org.prilarex.comm.response.AVRespHandler;
import org.prilarex.comm.response.VProtocolTag;
import org.prilarex.comm.response.VRespContext;
import org.prilarex.model.VArgsBuilder;

@VProtocolTag(VZyRequestService.LOAD_ONLINE_DATA)
public class LoadOnlineDataHandler extends AVRespHandler {
	@Override
	protected void handleContext(VRespContext c) {
		StandInState state = StandInState.get();
		synchronized (state) {
			c.succeed(new VArgsBuilder().add(state.getObject("online_data")));
		}
	}
}
