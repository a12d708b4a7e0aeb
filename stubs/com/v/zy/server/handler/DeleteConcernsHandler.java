/*
 * Stand-in for the app's backend: unfollow (VZyRequestService.DELETE_CONCERNS): drops each given follow.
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

@VProtocolTag(VZyRequestService.DELETE_CONCERNS)
public class DeleteConcernsHandler extends AVRespHandler {
	@Override
	protected void handleContext(VRespContext c) {
		StandInState state = StandInState.get();
		VArrayModel list = (VArrayModel) c.getModelArg(0, new VArrayModel());
		synchronized (state) {
			VArrayModel concerns = state.getList("concerns");
			for (int i = 0; i < list.getCount(); i++) {
				VObjectModel concern = list.getObjectModel(i);
				concerns = StandInLists.without(concerns, "user_id", concern.getLong("uid"), "book_id",
						concern.getLong("book_id"));
			}
			state.putList("concerns", concerns);
		}
		c.succeed();
	}
}
