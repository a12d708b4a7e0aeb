/*
 * Answers each heartbeat the long socket sends on protocol 0 and counts it.
 */
package com.v.zy.server.testhandler;

import java.util.concurrent.atomic.AtomicInteger;

import org.prilarex.comm.response.AVRespHandler;
import org.prilarex.comm.response.VProtocolTag;
import org.prilarex.comm.response.VRespContext;

/** Counts the long socket's heartbeats (protocol 0) */
@VProtocolTag(0)
public class HeartbeatHandler extends AVRespHandler {
	/**
	 * Static and atomic, because server threads increment it while tests read it; it is never
	 * reset, so tests compare before and after.
	 */
	public static final AtomicInteger COUNT = new AtomicInteger();

	@Override
	protected void handleContext(VRespContext c) {
		COUNT.incrementAndGet();
		c.succeed();
	}
}
