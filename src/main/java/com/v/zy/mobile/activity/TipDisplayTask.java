/*
 * Shows the global tip dialog on the activity that AppContext reports as current, then records in
 * ClientInfo that the tip was shown.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.VZyApplication;
import com.v.zy.mobile.dialog.VZyGlobalTipDialog;
import com.v.zy.mobile.util.ClientInfo;

class TipDisplayTask implements Runnable
{

	final TipTimerTask timerTask;
	TipDisplayTask(TipTimerTask timerTask)
	{
		this.timerTask = timerTask;
	}

	@Override
	public void run()
	{
		// The dialog is built with the application instance rather than an activity.
		VZyGlobalTipDialog globalTipDialog = new VZyGlobalTipDialog(VZyApplication.getInstance());
		AppContext.getCurrentActivity().getDialogManager().show(globalTipDialog);
		
		// Recorded right after the dialog is handed to the dialog manager.
		ClientInfo.getInstance().setTipShown(true);

	}

}
