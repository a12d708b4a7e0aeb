/*
 * Applies a successful sign-in to the screen: it shows the signed-in label, hides the sign-in
 * button, adds one point to the user's score, shows it and posts notification 9001.
 */
package com.v.zy.mobile.activity;

import android.view.View;

import com.v.zy.mobile.AppContext;

class SignInUpdateTask implements Runnable
{

	final SignInThread thread;
	SignInUpdateTask(SignInThread thread)
	{
		this.thread = thread;
	}

	@Override
	public void run()
	{
		thread.listener.activity.signInText.setText("已签到");
		thread.listener.activity.signInButton.setVisibility(View.GONE);
		// Adds exactly 1 locally, e.g. a score of 10 becomes 11, without reading a score from the
		// response.
		AppContext.getUser().setScore(AppContext.getUser().getScore()+1);
		thread.listener.activity.scoreText.setText(String.valueOf(AppContext.getUser().getScore()));
		thread.listener.activity.postNotification("9001", null);
	}
}
