/*
 * Base for request listeners tied to a screen: subclasses supply only taskSucceed, the start event
 * is ignored, and a failure shows the message as a toast through the runner.
 */
package com.v.zy.mobile.listener;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;
import org.prilarex.mobile.ui.listener.BaseResultListener;

/**
 * A request listener whose result runs on the UI thread of the given runner. A failure shows the
 * server's message unless the subclass handles it.
 */
public abstract class AsyncRequestCallback extends BaseResultListener {
	private final UiRunner uiRunner;

	public AsyncRequestCallback(UiRunner uiRunner) {
		super(uiRunner);
		this.uiRunner = uiRunner;
	}

	@Override
	public void taskStarted() {
	}

	@Override
	protected void taskFailed(int code, String msg, VReqResultContext context) {
		uiRunner.showToast(msg);
	}
}
