/*
 * On a successful sign-in request, starts a SignInThread that posts the screen update, and marks
 * AppContext.signedIn.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.listener.AsyncRequestCallback;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

class SignInTaskListener extends AsyncRequestCallback
{

	final VZyJobSetActivity activity;
	SignInTaskListener(VZyJobSetActivity activity, UiRunner uiRunner)
	{
		super(uiRunner);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext context)
	{
		new SignInThread(this).start();
		// This is set right after start(), so the flag can be true before the UI update has run.
		AppContext.signedIn = true;
	}
}
