/*
 * Click handler that shows a VZyShareDialog as a fragment on the main activity, built with null as
 * its first argument.
 */
package com.v.zy.mobile.activity;

import android.view.View;

import com.v.zy.mobile.dialog.VZyShareDialog;

class ShareDialogClickListener implements View.OnClickListener
{

	final VZyMainActivity activity;
	ShareDialogClickListener(VZyMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		VZyShareDialog shareDialog = new VZyShareDialog(null, activity);
		activity.showFragment(shareDialog);
	}
	
}
