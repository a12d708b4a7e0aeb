/*
 * Stand-in for the app's backend: the test paper a message (id, arg 0) tells of
 * (VZyRequestService.GET_TEST_PAPER); none fails with 1007.
 */
package com.v.zy.server.handler;

import com.v.zy.mobile.VZyRequestService;
import com.v.zy.server.StandInState;

import org.prilarex.comm.response.AVRespHandler;
import org.prilarex.comm.response.VProtocolTag;
import org.prilarex.comm.response.VRespContext;
import org.prilarex.model.VArgsBuilder;
import org.prilarex.model.VArrayModel;

@VProtocolTag(VZyRequestService.GET_TEST_PAPER)
public class TestPaperHandler extends AVRespHandler {
	public final static int NO_TEST_PAPER = 1007;

	@Override
	protected void handleContext(VRespContext c) {
		VArrayModel papers = StandInState.get().itemsWhere("test_papers", "message_id", c.getLongArg(0));
		if (papers.getCount() == 0) {
			c.failed(NO_TEST_PAPER, "试卷不存在");
		}
		c.succeed(new VArgsBuilder().add(papers.getObjectModel(0)));
	}
}
