/*
 * Click handler that opens VZyPersonalInfoActivity through the main activity's startNewActivity
 * helper.
 */
package com.v.zy.mobile.activity;

import android.view.View;

class PersonalInfoClickListener implements View.OnClickListener
{

	final VZyMainActivity activity;
	PersonalInfoClickListener(VZyMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.startNewActivity(VZyPersonalInfoActivity.class);
	}
}
