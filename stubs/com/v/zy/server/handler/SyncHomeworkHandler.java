/*
 * Stand-in for the app's backend: the user's upload states (VZyRequestService.SYNC_HOMEWORK): apply books
 * under review, audited books, failed apply books and deleted books ("upload_states" items with
 * state 0 to 3).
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

@VProtocolTag(VZyRequestService.SYNC_HOMEWORK)
public class SyncHomeworkHandler extends AVRespHandler {
	@Override
	protected void handleContext(VRespContext c) {
		StandInState state = StandInState.get();
		VArrayModel mine = state.itemsOfUser("upload_states", c.getLongArg(0));
		VArgsBuilder reply = new VArgsBuilder();
		for (int s = 0; s < 4; s++) {
			VArrayModel items = new VArrayModel();
			VArrayModel ofState = StandInLists.where(mine, "state", s);
			for (int i = 0; i < ofState.getCount(); i++) {
				items.add(ofState.getObjectModel(i).getObjectModel("item"));
			}
			reply.add(items);
		}
		c.succeed(reply);
	}
}
