/*
 * Click handler that creates a PopupLauncher, passing the activity that AppContext reports as
 * current for both constructor arguments.
 */
package com.v.zy.mobile.activity;

import android.view.View;

import com.v.zy.mobile.AppContext;
import com.v.zy.other.PopupLauncher;

class PopupClickListener implements View.OnClickListener
{

	final VZyMainActivity activity;
	PopupClickListener(VZyMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		new PopupLauncher(AppContext.getCurrentActivity(),AppContext.getCurrentActivity());
	}
}
