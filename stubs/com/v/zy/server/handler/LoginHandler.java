/*
 * Stand-in for the app's backend: login (VZyRequestService.LOGIN). Checks the account and
 * password against StandInState; unknown account 1001, wrong password 1002, frozen account 1003.
 */
package com.v.zy.server.handler;

import com.v.zy.mobile.VZyRequestService;
import com.v.zy.server.StandInState;

import org.prilarex.comm.response.AVRespHandler;
import org.prilarex.comm.response.VProtocolTag;
import org.prilarex.comm.response.VRespContext;
import org.prilarex.model.VArgsBuilder;
import org.prilarex.model.VObjectModel;

@VProtocolTag(VZyRequestService.LOGIN)
public class LoginHandler extends AVRespHandler {
	public final static int UNKNOWN_ACCOUNT = 1001;
	public final static int WRONG_PASSWORD = 1002;
	public final static int FROZEN = 1003;

	@Override
	protected void handleContext(VRespContext c) {
		VObjectModel req = (VObjectModel) c.getModelArg(0, new VObjectModel());
		StandInState state = StandInState.get();
		VObjectModel account = state.findAccount(req.getString("account"));
		if (account == null) {
			c.failed(unknownAccount(), "账号不存在");
		}
		if (checksPassword() && !account.getString("password").equals(req.has("password") ? req.getString("password") : "")) {
			c.failed(WRONG_PASSWORD, "密码错误");
		}
		if (account.getInt("status") == 1) {
			c.failed(FROZEN, "账号已被冻结");
		}
		c.succeed(reply(state, account));
	}

	protected int unknownAccount() {
		return UNKNOWN_ACCOUNT;
	}

	protected boolean checksPassword() {
		return true;
	}

	/**
	 * The logged-in account's user, books, flags, share works and its new messages and pending
	 * results, which are handed on once.
	 */
	private static VArgsBuilder reply(StandInState state, VObjectModel account) {
		VObjectModel user = account.getObjectModel("user");
		long id = user.getLong("id");
		return new VArgsBuilder()
				.add(user)
				.add(state.booksOf(account))
				.add(account.getBoolean("free_question"))
				.add(account.getBoolean("direct_upload"))
				.add(state.takeItemsOfUser("messages", id))
				.add(state.takeItemsOfUser("pending_results", id))
				.add(account.getInt("upload_forbidden"))
				.add(state.itemsOfUser("share_works", id));
	}
}
