/*
 * Opens the about screen when a bound view is clicked, by asking the main activity to start
 * VZyAboutActivity.
 */
package com.v.zy.mobile.activity;

import android.view.View;

class AboutClickListener implements View.OnClickListener
{

	final VZyMainActivity activity;
	AboutClickListener(VZyMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.startNewActivity(VZyAboutActivity.class);
	}
	
	
}
