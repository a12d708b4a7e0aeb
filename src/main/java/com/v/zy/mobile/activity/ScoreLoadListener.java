/*
 * Takes the score from a fetched user record, copies it onto the logged-in user and posts
 * notification 9001. Unlike the AsyncRequestCallback listeners, it has no UiRunner, and its
 * failure and start overrides are empty, so no error or loading UI appears.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyUser;

import org.prilarex.comm.request.AVReqTaskListener;
import org.prilarex.comm.request.VReqResultContext;

class ScoreLoadListener extends AVReqTaskListener
{

	final VZyJobSetActivity activity;
	ScoreLoadListener(VZyJobSetActivity activity)
	{
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext context)
	{
		VZyUser user = context.getModelArg(0, new VZyUser());
		AppContext.getUser().setScore(user.getScore());
		activity.postNotification("9001", null);
	}

	@Override
	protected void taskFailed(int errorCode, String errorMsg,
			VReqResultContext context)
	{
	}

	@Override
	public void taskStarted()
	{
	}

}
