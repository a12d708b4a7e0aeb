/*
 * Stand-in for the app's backend: login with a QQ account (VZyRequestService.QQ_LOGIN), whose
 * account is the QQ open id. An account not registered yet fails with 999, a frozen one with 1003;
 * otherwise the reply is the one of LoginHandler.
 */
package com.v.zy.server.handler;

import com.v.zy.mobile.VZyRequestService;
import com.v.zy.server.StandInState;

import org.prilarex.comm.response.AVRespHandler;
import org.prilarex.comm.response.VProtocolTag;
import org.prilarex.comm.response.VRespContext;
import org.prilarex.model.VObjectModel;

@VProtocolTag(VZyRequestService.QQ_LOGIN)
public class QqLoginHandler extends AVRespHandler {
	public final static int NOT_REGISTERED = 999;

	@Override
	protected void handleContext(VRespContext c) {
		VObjectModel req = (VObjectModel) c.getModelArg(0, new VObjectModel());
		StandInState state = StandInState.get();
		VObjectModel account = state.findAccount(req.getString("account"));
		if (account == null) {
			c.failed(NOT_REGISTERED, "账号未注册");
		}
		if (account.getInt("status") == 1) {
			c.failed(LoginHandler.FROZEN, "账号已被冻结");
		}
		c.succeed(LoginHandler.reply(state, account));
	}
}
