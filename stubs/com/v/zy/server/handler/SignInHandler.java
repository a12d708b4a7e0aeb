/*
 * Stand-in for the app's backend: the daily sign-in (VZyRequestService.SIGN_IN). Adds one point to
 * the user's score in StandInState once a day; a second sign-in that day, or an unknown user, fails.
 */
package com.v.zy.server.handler;

import com.v.zy.mobile.VZyRequestService;
import com.v.zy.server.StandInState;

import java.time.LocalDate;

import org.prilarex.comm.response.AVRespHandler;
import org.prilarex.comm.response.VProtocolTag;
import org.prilarex.comm.response.VRespContext;
import org.prilarex.model.VArgsBuilder;
import org.prilarex.model.VObjectModel;

@VProtocolTag(VZyRequestService.SIGN_IN)
public class SignInHandler extends AVRespHandler {
	public final static int UNKNOWN_USER = 1301;
	public final static int SIGNED_IN = 1302;

	@Override
	protected void handleContext(VRespContext c) {
		StandInState state = StandInState.get();
		synchronized (state) {
			VObjectModel user = user(c, state, c.getLongArg(0));
			String today = LocalDate.now().toString();
			if (user.has("signed_in_day") && today.equals(user.getString("signed_in_day"))) {
				c.failed(SIGNED_IN, "今天已经签到过了");
			}
			user.put("signed_in_day", today);
			user.put("score", user.getInt("score") + 1);
			c.succeed(new VArgsBuilder().add(user));
		}
	}

	/** The stored user with the id; an unknown one fails the request. */
	static VObjectModel user(VRespContext c, StandInState state, long userId) {
		VObjectModel account = state.findAccountOfUser(userId);
		if (account == null) {
			c.failed(UNKNOWN_USER, "用户不存在");
		}
		return account.getObjectModel("user");
	}
}
