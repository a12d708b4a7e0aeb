/*
 * Stand-in for the app's backend: the book a message tells of (VZyRequestService.GET_MESSAGE_BOOK),
 * by its id; an unknown book fails with 1006.
 */
package com.v.zy.server.handler;

import com.v.zy.mobile.VZyRequestService;
import com.v.zy.server.StandInState;

import org.prilarex.comm.response.AVRespHandler;
import org.prilarex.comm.response.VProtocolTag;
import org.prilarex.comm.response.VRespContext;
import org.prilarex.model.VArgsBuilder;
import org.prilarex.model.VObjectModel;

@VProtocolTag(VZyRequestService.GET_MESSAGE_BOOK)
public class MessageBookHandler extends AVRespHandler {
	public final static int UNKNOWN_BOOK = 1006;

	@Override
	protected void handleContext(VRespContext c) {
		VObjectModel book = StandInState.get().findItem("books", c.getLongArg(0));
		if (book == null) {
			c.failed(UNKNOWN_BOOK, "书不存在");
		}
		c.succeed(new VArgsBuilder().add(book));
	}
}
