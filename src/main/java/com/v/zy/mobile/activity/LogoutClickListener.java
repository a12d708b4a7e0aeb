/*
 * Click handler for logging out: it marks the pending dialog as type 3 and shows a confirm dialog
 * asking whether to leave the current account.
 */
package com.v.zy.mobile.activity;

import android.view.View;

import com.v.zy.mobile.dialog.VZyConfirmDialog;

class LogoutClickListener implements View.OnClickListener
{

	final VZyMainActivity activity;
	LogoutClickListener(VZyMainActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.dialogType = 3;
		VZyConfirmDialog confirmDialog = new VZyConfirmDialog(activity,"提示","您确定退出当前账号吗?");
		activity.showFragment(confirmDialog);
	}

}
