/*
 * Stand-in for the app's backend: a book's answers changed (VZyRequestService.NOTIFY_CONCERN): each user who
 * follows it gets an update message.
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

@VProtocolTag(VZyRequestService.NOTIFY_CONCERN)
public class NotifyConcernHandler extends AVRespHandler {
	@Override
	protected void handleContext(VRespContext c) {
		StandInState state = StandInState.get();
		long bookId = c.getLongArg(0);
		synchronized (state) {
			VObjectModel book = state.findItem("books", bookId);
			VArrayModel followers = StandInLists.where(state.getList("concerns"), "book_id", bookId);
			for (int i = 0; i < followers.getCount() && book != null; i++) {
				VObjectModel message = new VObjectModel();
				message.put("user_id", followers.getObjectModel(i).getLong("user_id"));
				message.put("type", 2);
				message.put("book_id", bookId);
				message.put("title", "关注更新");
				message.put("content", "你关注的《" + book.getString("name") + "》的答案有更新");
				message.put("time", System.currentTimeMillis());
				state.getList("concern_messages").add(message);
			}
		}
		c.succeed();
	}
}
