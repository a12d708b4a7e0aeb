/*
 * Sends signIn for the current user, and SignInTaskListener handles the reply using the page's
 * activity as its runner.
 */
package com.v.zy.mobile.activity;

import android.view.View;

import com.v.zy.mobile.AppContext;

import org.prilarex.mobile.ui.UiRunner;

/**
 * Asks the server to sign the user in for today.
 */
class SignInClickListener implements View.OnClickListener {
	final VZyJobSetActivity activity;

	SignInClickListener(VZyJobSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The user is read without a login check, so this listener must only act while a user is
		// logged in.
		AppContext.getService().signIn("h", AppContext.getUser().getId(),
				new SignInTaskListener(activity, (UiRunner) activity.getActivity()));
	}
}
