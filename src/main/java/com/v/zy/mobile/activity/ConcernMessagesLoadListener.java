/*
 * Passes reply 0 of getConcernMessages to the concern list screen's onMessagesLoaded, on the
 * runner the handler was built with rather than on the screen itself.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.listener.AsyncRequestCallback;
import com.v.zy.model.VZyMessageList;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

/**
 * The followed books' update messages: reply 0 is the message list.
 */
class ConcernMessagesLoadListener extends AsyncRequestCallback {
	final VZyConcernListActivity activity;

	ConcernMessagesLoadListener(VZyConcernListActivity activity, UiRunner runner) {
		super(runner);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext context) {
		activity.onMessagesLoaded(context.getModelArg(0, new VZyMessageList()));
	}
}
