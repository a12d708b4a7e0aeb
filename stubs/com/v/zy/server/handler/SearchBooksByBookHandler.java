/*
 * Stand-in for the app's backend: search by an example book (VZyRequestService.SEARCH_BOOKS_BY_BOOK): the books
 * that match each field the example sets (name: part of it; bar code, grade, subject: equal),
 * one page of 200, and how many match.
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

@VProtocolTag(VZyRequestService.SEARCH_BOOKS_BY_BOOK)
public class SearchBooksByBookHandler extends AVRespHandler {
	@Override
	protected void handleContext(VRespContext c) {
		StandInState state = StandInState.get();
		VObjectModel example = (VObjectModel) c.getModelArg(0, new VObjectModel());
		VArrayModel books = state.getList("books");
		VArrayModel found = new VArrayModel();
		for (int i = 0; i < books.getCount(); i++) {
			VObjectModel book = books.getObjectModel(i);
			if ((!example.has("name") || book.getString("name").contains(example.getString("name")))
					&& (!example.has("bar_code") || book.has("bar_code") && example.getString("bar_code").equals(book.getString("bar_code")))
					&& (!example.has("grade_id") || book.has("grade_id") && example.getLong("grade_id") == book.getLong("grade_id"))
					&& (!example.has("subject_id") || book.has("subject_id") && example.getLong("subject_id") == book.getLong("subject_id"))) {
				found.add(book);
			}
		}
		c.succeed(new VArgsBuilder().add(StandInLists.page(found, c.getIntArg(1))).add(found.getCount()));
	}
}
