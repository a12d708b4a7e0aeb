/*
 * Result callback for a share report. Either outcome sets canShare back to true. Success also
 * posts a ShareRewardTask, which carries this listener's work and points, to the activity's
 * handler.
 */
package com.v.zy.mobile.activity;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.listener.AsyncRequestCallback;
import com.v.zy.model.VZyShareWork;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

class ShareResultListener extends AsyncRequestCallback
{

	final VZyJobSetActivity activity;
	final VZyShareWork work;
	/**
	 * Points to add if this channel has not yet been rewarded; ShareRewardTask reads them.
	 */
	final int points;
	ShareResultListener(VZyJobSetActivity activity,UiRunner runner,VZyShareWork work,int points)
	{
		super(runner);
		this.activity = activity;
		this.work = work;
		this.points = points;
	}

	@Override
	protected void taskSucceed(VReqResultContext context)
	{
		activity.handler.post(new ShareRewardTask(this));
		activity.canShare = true;
	
	}

	@Override
	protected void taskFailed(int errorCode, String errorMsg,
			VReqResultContext context)
	{
		activity.canShare = true;
		// Failure only logs at debug level, with no score change and no toast.
		LogUtils.d(errorMsg);
	}
}
