/*
 * Stand-in for the app's backend: registration (VZyRequestService.REGISTER). Adds an account for
 * the user (arg 0) with the next user id, the time, no score, school or grade yet, and the names of
 * its province, city and county ids; a valid invite code (arg 1) records who invited it. An account that exists fails with 1004.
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

@VProtocolTag(VZyRequestService.REGISTER)
public class RegisterHandler extends AVRespHandler {
	public final static int ACCOUNT_EXISTS = 1004;

	@Override
	protected void handleContext(VRespContext c) {
		VObjectModel user = (VObjectModel) c.getModelArg(0, new VObjectModel());
		String inviteCode = c.getStringArg(1);
		StandInState state = StandInState.get();
		if (state.findAccount(user.getString("account")) != null) {
			c.failed(ACCOUNT_EXISTS, "账号已注册");
		}
		user.put("id", state.nextUserId());
		user.put("register_time", System.currentTimeMillis());
		user.put("score", 0);
		user.put("status", 0);
		user.put("sql_type", 0);
		user.put("school", "");
		user.put("grade", "");
		user.put("province", nameOf(state, "provinces", user, "province_id"));
		user.put("city", nameOf(state, "cities", user, "city_id"));
		String county = nameOf(state, "counties", user, "county_id");
		user.put("county", county.length() > 0 ? county : nameOf(state, "cities", user, "county_id"));
		VObjectModel account = new VObjectModel();
		account.put("account", user.getString("account"));
		account.put("password", user.has("password") ? user.getString("password") : "");
		account.put("status", 0);
		account.put("free_question", false);
		account.put("direct_upload", false);
		account.put("upload_forbidden", 0);
		account.put("book_ids", new VArrayModel());
		VObjectModel inviter = state.findAccountBy("invite_code", inviteCode);
		if (inviteCode.length() > 0 && inviter != null) {
			account.put("inviter_id", inviter.getObjectModel("user").getLong("id"));
		}
		account.put("user", user);
		state.addAccount(account);
		c.succeed(new VArgsBuilder().add(user).add(account.getInt("upload_forbidden")));
	}

	/** The name of the list's item whose id the user holds under the field, or "". */
	private static String nameOf(StandInState state, String list, VObjectModel user, String field) {
		VObjectModel item = user.has(field) ? state.findItem(list, user.getLong(field)) : null;
		return item == null ? "" : item.getString("name");
	}
}
