/*
 * TimerTask whose run hands a TipDisplayTask to the main activity's UI thread through
 * runOnUiThread.
 */
package com.v.zy.mobile.activity;

import java.util.TimerTask;

class TipTimerTask extends TimerTask
{

	final VZyMainActivity activity;
	TipTimerTask(VZyMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		// The dialog must be shown on the UI thread, and a Timer runs its tasks on its own
		// background thread.
		activity.runOnUiThread(new TipDisplayTask(this));
	}

}
