/*
 * Click handler for the advice form's send button. It trims the text, rejects an empty one with a
 * toast, and otherwise sends it with an AdviceSentListener waiting for the reply.
 */
package com.v.zy.mobile.activity;

import android.view.View;

import com.v.zy.mobile.AppContext;

import me.homework.answers.R;

/**
 * Sends the typed advice, with the user's id (0 when nobody is logged in).
 */
class AdviceSendListener implements View.OnClickListener {
	final VZyAdviceFragmentActivity activity;

	AdviceSendListener(VZyAdviceFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String advice = activity.adviceText.getText().toString().trim();
		// Because the text is trimmed first, a message made only of spaces counts as empty and is
		// never sent.
		if (advice.length() == 0) {
			activity.showToast(activity.getString(R.string.advice_empty));
			return;
		}
		long userId = AppContext.isLoggedIn() ? AppContext.getUser().getId() : 0;
		AppContext.getService().sendAdvice("h", advice, userId, new AdviceSentListener(activity));
	}
}
