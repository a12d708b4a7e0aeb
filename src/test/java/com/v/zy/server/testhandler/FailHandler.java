/*
 * Protocol 2 always fails; RequesterTest checks both codes.
 */
package com.v.zy.server.testhandler;

import org.prilarex.comm.response.AVRespHandler;
import org.prilarex.comm.response.VProtocolTag;
import org.prilarex.comm.response.VRespContext;

/** Fails with 1003, or with the framework's missing-arg code when sent no args */
@VProtocolTag(2)
public class FailHandler extends AVRespHandler {
	@Override
	protected void handleContext(VRespContext c) {
		// The value is unused; the call makes a request without args fail with the missing-arg
		// code, -6001 in RequesterTest.
		c.getArgs();
		c.failed(1003, "frozen");
	}
}
