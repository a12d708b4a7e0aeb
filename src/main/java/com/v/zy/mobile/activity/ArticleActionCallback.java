/*
 * Copies the praise and trample counts from the first result model into the composition activity,
 * takes the user's own action from an optional second argument, then redraws the action views.
 */
package com.v.zy.mobile.activity;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.model.VZyArticleAction;

import com.v.zy.mobile.listener.AsyncRequestCallback;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

/**
 * 对抗作业操作回调 - 用于获取顶或者踩的数量
 * 
 */
class ArticleActionCallback extends AsyncRequestCallback {

	ArticleActionCallback(VZyCompositionInfoActivity activity, UiRunner parent) {
		super(parent);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext resultObj) {
		LogUtils.e(resultObj.getReqStr());
		VZyArticleAction res = resultObj.getModelArg(0,
				new VZyArticleAction());
		activity.praiseCount = res.getPraiseCount();
		activity.trampleCount = res.getTrampleCount();
		// When the response has no second argument, userAction keeps whatever value it already
		// held.
		if (resultObj.hasArg(1)) {
			activity.userAction = resultObj.getIntArg(1);
		}
		activity.updateActionViews();
		// 刷新
	}

	final VZyCompositionInfoActivity activity;

}
