/*
 * Stand-in for the app's backend: the reference data (VZyRequestService.LOAD_LOGIN_INFO) from
 * StandInState: grades, subjects, book types, an unused empty list, the ad, volumes, book versions.
 */
package com.v.zy.server.handler;

import com.v.zy.mobile.VZyRequestService;
import com.v.zy.server.StandInState;

import org.prilarex.comm.response.AVRespHandler;
import org.prilarex.comm.response.VProtocolTag;
import org.prilarex.comm.response.VRespContext;
import org.prilarex.model.VArgsBuilder;
import org.prilarex.model.VArrayModel;

@VProtocolTag(VZyRequestService.LOAD_LOGIN_INFO)
public class LoadLoginInfoHandler extends AVRespHandler {
	@Override
	protected void handleContext(VRespContext c) {
		StandInState state = StandInState.get();
		c.succeed(new VArgsBuilder()
				.add(state.getList("grades"))
				.add(state.getList("subjects"))
				.add(state.getList("book_types"))
				.add(new VArrayModel())
				.add(state.getObject("ad"))
				.add(state.getList("volumes"))
				.add(state.getList("book_versions")));
	}
}
