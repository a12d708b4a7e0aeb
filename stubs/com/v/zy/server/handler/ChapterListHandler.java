/*
 * Stand-in for the app's backend: a book's chapters (VZyRequestService.GET_CHAPTER_LIST).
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

@VProtocolTag(VZyRequestService.GET_CHAPTER_LIST)
public class ChapterListHandler extends AVRespHandler {
	@Override
	protected void handleContext(VRespContext c) {
		StandInState state = StandInState.get();
		VObjectModel book = (VObjectModel) c.getModelArg(0, new VObjectModel());
		c.succeed(new VArgsBuilder().add(StandInLists.where(state.getList("chapters"), "book_id", book.getLong("id"))));
	}
}
