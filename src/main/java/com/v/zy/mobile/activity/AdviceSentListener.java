/*
 * Reply handler for sendAdvice that uses the advice activity itself as its runner. On success it
 * shows the thank-you toast, then finishes the form.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.listener.AsyncRequestCallback;

import org.prilarex.comm.request.VReqResultContext;

import me.homework.answers.R;

/**
 * The server has the advice: thank the user and close the form. A failure shows its message.
 */
class AdviceSentListener extends AsyncRequestCallback {
	final VZyAdviceFragmentActivity activity;

	AdviceSentListener(VZyAdviceFragmentActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext context) {
		activity.showToast(activity.getString(R.string.advice_sent));
		activity.finish();
	}
}
