/*
 * Click handler held by the main activity that opens the advice screen through its
 * startNewActivity helper.
 */
package com.v.zy.mobile.activity;

import android.view.View;

class AdviceClickListener implements View.OnClickListener
{

	final VZyMainActivity activity;
	AdviceClickListener(VZyMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.startNewActivity(VZyAdviceFragmentActivity.class);
	}

}
