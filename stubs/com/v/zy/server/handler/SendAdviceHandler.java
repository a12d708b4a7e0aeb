/*
 * Stand-in for the app's backend: feedback (VZyRequestService.SEND_ADVICE). Keeps the advice and
 * the sender's user id (0: nobody logged in) in StandInState's "advices"; empty advice is refused.
 */
package com.v.zy.server.handler;

import com.v.zy.mobile.VZyRequestService;
import com.v.zy.server.StandInState;

import org.prilarex.comm.response.AVRespHandler;
import org.prilarex.comm.response.VProtocolTag;
import org.prilarex.comm.response.VRespContext;
import org.prilarex.model.VObjectModel;

@VProtocolTag(VZyRequestService.SEND_ADVICE)
public class SendAdviceHandler extends AVRespHandler {
	public final static int EMPTY = 1701;

	@Override
	protected void handleContext(VRespContext c) {
		String content = c.getStringArg(0);
		if (content == null || content.trim().length() == 0) {
			c.failed(EMPTY, "意见内容不能为空");
		}
		VObjectModel advice = new VObjectModel();
		advice.put("content", content);
		advice.put("user_id", c.getLongArg(1));
		StandInState state = StandInState.get();
		synchronized (state) {
			state.getList("advices").add(advice);
		}
		c.succeed();
	}
}
