/*
 * Stand-in for the app's backend: the user's followed books (VZyRequestService.GET_CONCERN_BOOKS).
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

@VProtocolTag(VZyRequestService.GET_CONCERN_BOOKS)
public class ConcernBooksHandler extends AVRespHandler {
	@Override
	protected void handleContext(VRespContext c) {
		StandInState state = StandInState.get();
		c.succeed(new VArgsBuilder().add(StandInLists.concernedBooks(state, c.getLongArg(0))));
	}
}
