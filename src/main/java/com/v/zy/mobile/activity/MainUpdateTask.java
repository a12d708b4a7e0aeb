/*
 * Another Runnable whose only work is calling refreshView on the main activity.
 */
package com.v.zy.mobile.activity;

class MainUpdateTask implements Runnable
{

	final VZyMainActivity activity;
	MainUpdateTask(VZyMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.refreshView();
	}
}
