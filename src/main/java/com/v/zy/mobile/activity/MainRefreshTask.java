/*
 * Runnable that re-renders the main screen by calling its refreshView.
 */
package com.v.zy.mobile.activity;

class MainRefreshTask implements Runnable
{

	final VZyMainActivity activity;
	MainRefreshTask(VZyMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.refreshView();
	}
}
