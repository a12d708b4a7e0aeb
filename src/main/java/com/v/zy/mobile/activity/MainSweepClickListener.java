/*
 * Click handler that opens VZySweepActivity through the main activity's startNewActivity helper.
 */
package com.v.zy.mobile.activity;

import android.view.View;

class MainSweepClickListener implements View.OnClickListener
{

	final VZyMainActivity activity;
	MainSweepClickListener(VZyMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.startNewActivity(VZySweepActivity.class);
	}
}
