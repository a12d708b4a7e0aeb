/*
 * Stand-in for the app's backend: a book's standard and user answers (VZyRequestService.GET_BOOK_ANSWERS).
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

@VProtocolTag(VZyRequestService.GET_BOOK_ANSWERS)
public class BookAnswersHandler extends AVRespHandler {
	@Override
	protected void handleContext(VRespContext c) {
		StandInState state = StandInState.get();
		long bookId = c.getLongArg(0);
		c.succeed(new VArgsBuilder().add(StandInLists.where(state.getList("standard_answers"), "book_id", bookId))
				.add(StandInLists.where(state.getList("user_answers"), "book_id", bookId)));
	}
}
