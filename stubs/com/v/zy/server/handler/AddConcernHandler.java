/*
 * Stand-in for the app's backend: follow (VZyRequestService.ADD_CONCERN): the user's follows keep the book
 * once.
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

@VProtocolTag(VZyRequestService.ADD_CONCERN)
public class AddConcernHandler extends AVRespHandler {
	@Override
	protected void handleContext(VRespContext c) {
		StandInState state = StandInState.get();
		VObjectModel concern = (VObjectModel) c.getModelArg(0, new VObjectModel());
		synchronized (state) {
			VArrayModel concerns = state.getList("concerns");
			if (StandInLists.where(concerns, "user_id", concern.getLong("uid"), "book_id", concern.getLong("book_id"))
					.getCount() == 0) {
				VObjectModel item = new VObjectModel();
				item.put("user_id", concern.getLong("uid"));
				item.put("book_id", concern.getLong("book_id"));
				concerns.add(item);
			}
		}
		c.succeed();
	}
}
