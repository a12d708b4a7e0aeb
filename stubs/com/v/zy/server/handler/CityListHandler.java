/*
 * Stand-in for the app's backend: the cities of a province (VZyRequestService.GET_CITIES) from
 * its data file; a municipality's are its districts.
 */
package com.v.zy.server.handler;

import com.v.zy.mobile.VZyRequestService;
import com.v.zy.server.StandInState;

import org.prilarex.comm.response.AVRespHandler;
import org.prilarex.comm.response.VProtocolTag;
import org.prilarex.comm.response.VRespContext;
import org.prilarex.model.VArgsBuilder;

@VProtocolTag(VZyRequestService.GET_CITIES)
public class CityListHandler extends AVRespHandler {
	@Override
	protected void handleContext(VRespContext c) {
		c.succeed(new VArgsBuilder().add(StandInState.get().itemsWhere("cities", "province_id", c.getLongArg(0))));
	}
}
