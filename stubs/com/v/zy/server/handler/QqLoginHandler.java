/*
 * Stand-in for the app's backend: login with a QQ account (VZyRequestService.QQ_LOGIN), whose
 * account is the QQ open id and whose password isn't checked. An account not registered yet fails
 * with 999, a frozen one with 1003; otherwise the reply is the one of LoginHandler.
 */
package com.v.zy.server.handler;

import com.v.zy.mobile.VZyRequestService;

import org.prilarex.comm.response.VProtocolTag;

@VProtocolTag(VZyRequestService.QQ_LOGIN)
public class QqLoginHandler extends LoginHandler {
	public final static int NOT_REGISTERED = 999;

	@Override
	protected int unknownAccount() {
		return NOT_REGISTERED;
	}

	@Override
	protected boolean checksPassword() {
		return false;
	}
}
