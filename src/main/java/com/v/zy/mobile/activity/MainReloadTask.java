/*
 * Runnable that, like MainRefreshTask, only calls the main activity's refreshView.
 */
package com.v.zy.mobile.activity;

class MainReloadTask implements Runnable
{

	final VZyMainActivity activity;
	MainReloadTask(VZyMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.refreshView();
	}

}
