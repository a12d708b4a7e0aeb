/*
 * Stand-in for the app's backend: a finished share (VZyRequestService.SAVE_SHARE). Keeps it in
 * StandInState's "shares"; the first share of a user on a channel (1..4) also becomes one of the
 * user's "share_works" and adds the online data's share_points to the user's score.
 */
package com.v.zy.server.handler;

import com.v.zy.mobile.VZyRequestService;
import com.v.zy.server.StandInState;

import org.prilarex.comm.response.AVRespHandler;
import org.prilarex.comm.response.VProtocolTag;
import org.prilarex.comm.response.VRespContext;
import org.prilarex.model.VArgsBuilder;
import org.prilarex.model.VArrayModel;
import org.prilarex.model.VObjectModel;

@VProtocolTag(VZyRequestService.SAVE_SHARE)
public class SaveShareHandler extends AVRespHandler {
	public final static int BAD_CHANNEL = 9022;

	@Override
	protected void handleContext(VRespContext c) {
		VObjectModel share = (VObjectModel) c.getModelArg(0, new VObjectModel());
		int channel = ((VObjectModel) c.getModelArg(1, new VObjectModel())).getInt("channel");
		StandInState state = StandInState.get();
		synchronized (state) {
			long userId = share.getLong("user_id");
			VObjectModel user = SignInHandler.user(c, state, userId);
			if (channel < 1 || channel > 4) {
				c.failed(BAD_CHANNEL, "未知的分享渠道");
			}
			share.put("channel", channel);
			state.getList("shares").add(share);
			boolean rewarded = false;
			VArrayModel works = state.itemsOfUser("share_works", userId);
			for (int i = 0; i < works.getCount(); i++) {
				rewarded |= works.getObjectModel(i).getInt("channel") == channel;
			}
			if (!rewarded) {
				VObjectModel work = new VObjectModel();
				work.put("user_id", userId);
				work.put("channel", channel);
				state.getList("share_works").add(work);
				user.put("score", user.getInt("score") + state.getObject("online_data").getInt("share_points"));
			}
			c.succeed(new VArgsBuilder().add(user));
		}
	}
}
