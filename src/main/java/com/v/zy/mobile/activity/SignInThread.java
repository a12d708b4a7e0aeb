/*
 * Thread that only posts a SignInUpdateTask to the activity's handler, so the views change on that
 * handler's thread.
 */
package com.v.zy.mobile.activity;

class SignInThread extends Thread
{

	final SignInTaskListener listener;
	SignInThread(SignInTaskListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void run()
	{
		listener.activity.handler.post(new SignInUpdateTask(this));		
	}
}
