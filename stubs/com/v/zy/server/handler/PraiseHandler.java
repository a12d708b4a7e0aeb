/*
 * Stand-in for the app's backend: praise (VZyRequestService.PRAISE): one praise per user and complaint record;
 * another one is refused (1201).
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

@VProtocolTag(VZyRequestService.PRAISE)
public class PraiseHandler extends AVRespHandler {
	@Override
	protected void handleContext(VRespContext c) {
		StandInState state = StandInState.get();
		VObjectModel praise = (VObjectModel) c.getModelArg(0, new VObjectModel());
		synchronized (state) {
			if (StandInLists.where(state.getList("praises"), "user_id", praise.getLong("user_id"), "book_complaints_id",
					praise.getLong("book_complaints_id")).getCount() > 0) {
				c.failed(1201, "已经赞过了");
			}
			state.getList("praises").add(praise);
		}
		c.succeed();
	}
}
