/*
 * Thread whose only work is posting a ScoreRefreshTask to the activity's handler, so the refresh
 * itself runs on the handler's thread.
 */
package com.v.zy.mobile.activity;

class ScoreRefreshThread extends Thread
{

	final VZyJobSetActivity activity;
	ScoreRefreshThread(VZyJobSetActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.handler.post(new ScoreRefreshTask(this));
	}
}
