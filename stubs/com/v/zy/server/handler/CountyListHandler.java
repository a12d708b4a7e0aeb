/*
 * Stand-in for the app's backend: the counties of a city (VZyRequestService.GET_COUNTIES) from its
 * data file.
 */
package com.v.zy.server.handler;

import com.v.zy.mobile.VZyRequestService;
import com.v.zy.server.StandInState;

import org.prilarex.comm.response.AVRespHandler;
import org.prilarex.comm.response.VProtocolTag;
import org.prilarex.comm.response.VRespContext;
import org.prilarex.model.VArgsBuilder;

@VProtocolTag(VZyRequestService.GET_COUNTIES)
public class CountyListHandler extends AVRespHandler {
	@Override
	protected void handleContext(VRespContext c) {
		c.succeed(new VArgsBuilder().add(StandInState.get().itemsWhere("counties", "city_id", c.getLongArg(0))));
	}
}
