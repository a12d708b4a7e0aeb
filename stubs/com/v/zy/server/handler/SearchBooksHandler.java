/*
 * Stand-in for the app's backend: keyword search (VZyRequestService.SEARCH_BOOKS): the books whose name holds the
 * keyword, one page of 200, and how many match.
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

@VProtocolTag(VZyRequestService.SEARCH_BOOKS)
public class SearchBooksHandler extends AVRespHandler {
	@Override
	protected void handleContext(VRespContext c) {
		StandInState state = StandInState.get();
		String keyword = c.getStringArg(0);
		VArrayModel books = state.getList("books");
		VArrayModel found = new VArrayModel();
		for (int i = 0; i < books.getCount(); i++) {
			if (books.getObjectModel(i).getString("name").contains(keyword)) {
				found.add(books.getObjectModel(i));
			}
		}
		c.succeed(new VArgsBuilder().add(StandInLists.page(found, c.getIntArg(1))).add(found.getCount()));
	}
}
