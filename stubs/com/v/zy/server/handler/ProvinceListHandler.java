/*
 * Stand-in for the app's backend: the provinces (VZyRequestService.GET_PROVINCES) of its data file.
 */
package com.v.zy.server.handler;

import com.v.zy.mobile.VZyRequestService;
import com.v.zy.server.StandInState;

import org.prilarex.comm.response.AVRespHandler;
import org.prilarex.comm.response.VProtocolTag;
import org.prilarex.comm.response.VRespContext;
import org.prilarex.model.VArgsBuilder;

@VProtocolTag(VZyRequestService.GET_PROVINCES)
public class ProvinceListHandler extends AVRespHandler {
	@Override
	protected void handleContext(VRespContext c) {
		c.succeed(new VArgsBuilder().add(StandInState.get().getList("provinces")));
	}
}
