/*
 * After a successful vote, adjusts the activity's praise and trample counts locally instead of
 * refetching them, then records the new action and redraws.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.listener.AsyncRequestCallback;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

/**
 * 投票后的回调处理
 * 
 */
class ArticleVoteCallback extends AsyncRequestCallback {

	ArticleVoteCallback(VZyCompositionInfoActivity activity, UiRunner parent, int action) {
		super(parent);
		this.activity = activity;
		this.action = action;
	}

	@Override
	protected void taskSucceed(VReqResultContext resultObj) {
		// 1为顶，2为踩
		switch (action) {
		case 1:
			activity.praiseCount++;
			break;
		case 2:
			activity.trampleCount++;
			break;
		}

		// 撤销之前的操作
		switch (activity.userAction) {
		case 1:
			activity.praiseCount--;
			break;
		case 2:
			activity.trampleCount--;
			break;
		}
		activity.userAction = action;
		activity.updateActionViews();
		// 刷新
	}

	final VZyCompositionInfoActivity activity;

	final int action;

}
