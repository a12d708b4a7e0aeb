/*
 * On success, opens VZyShowTestPaperActivity for the returned VZyTestPaper, passed under
 * KEY_TEST_PAPER in VParams built by the message screen.
 */
package com.v.zy.mobile.activity;

import android.content.Intent;

import com.v.zy.mobile.listener.AsyncRequestCallback;
import com.v.zy.model.VZyTestPaper;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;
import org.prilarex.utils.base.VParams;

class TestPaperLoadListener extends AsyncRequestCallback
{

	final VZyMessageActivity activity;
	TestPaperLoadListener(VZyMessageActivity activity,UiRunner runner)
	{
		super(runner);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext context)
	{
		// Only arg 0 is read, and the paper goes to the next screen as it is.
		VZyTestPaper testPaper = context.getModelArg(0,new VZyTestPaper());
		VParams param = activity.putParam(VZyShowTestPaperActivity.KEY_TEST_PAPER,testPaper);
		Intent intent = activity.createIntent(VZyShowTestPaperActivity.class, param);
		activity.startActivity(intent);
	
		
	}
}
