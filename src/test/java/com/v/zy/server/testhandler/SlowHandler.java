/*
 * Protocol 3 answers only after a delay, so with RequesterTest's short timeout its requests end as
 * timeouts.
 */
package com.v.zy.server.testhandler;

import org.prilarex.comm.response.AVRespHandler;
import org.prilarex.comm.response.VProtocolTag;
import org.prilarex.comm.response.VRespContext;

/** Answers after 3 s */
@VProtocolTag(3)
public class SlowHandler extends AVRespHandler {
	@Override
	protected void handleContext(VRespContext c) {
		try {
			Thread.sleep(3000);
		} catch (InterruptedException e) {
		}
		c.succeed();
	}
}
