/*
 * Records what a request listener reports. taskStarted only counts calls, while success and
 * failure both push their result context onto a blocking queue. take drains that queue in arrival
 * order, waiting up to ten seconds and failing the test with "no result" when nothing arrives.
 */
package org.prilarex.comm;

import static org.junit.Assert.assertNotNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.prilarex.comm.request.AVReqTaskListener;
import org.prilarex.comm.request.VReqResultContext;

/** Collects the results a request listener gets */
public class ResultQueue extends AVReqTaskListener<VReqResultContext> {
	private final LinkedBlockingQueue<VReqResultContext> mResults = new LinkedBlockingQueue<VReqResultContext>();
	public int started;

	public void taskStarted() {
		started++;
	}

	protected void taskSucceed(VReqResultContext context) {
		mResults.add(context);
	}

	protected void taskFailed(int code, String description, VReqResultContext context) {
		mResults.add(context);
	}

	public VReqResultContext take() throws InterruptedException {
		VReqResultContext r = mResults.poll(10, TimeUnit.SECONDS);
		assertNotNull("no result", r);
		return r;
	}
}
