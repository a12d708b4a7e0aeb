/*
 * Appends a further page of keyword search results to the activity's existing book list, updating
 * the total count when it is present.
 */
package com.v.zy.mobile.activity;

import com.v.zy.model.VZyBookList;

import com.v.zy.mobile.listener.AsyncRequestCallback;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

/**
 * 关键词查询后返回的结果的处理回调
 * 
 */
class KeyWordSearchMoreCallback extends AsyncRequestCallback {

	KeyWordSearchMoreCallback(VZyCodeKeyWordSearchActivity activity, UiRunner parent) {
		super(parent);
		this.outerActivity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext resultObj) {
		VZyBookList res = resultObj.getModelArg(0, new VZyBookList());
		if (resultObj.hasArg(1)) {
			outerActivity.totalCount = resultObj.getIntArg(1);
		}
		// 返回不足200本时表示已全部加载
		if (res.getCount() < 200) {
			outerActivity.loadFinished = true;
		}
		// This appends rather than replaces, so bookList must already hold a list from an earlier
		// search callback.
		outerActivity.bookList.addAll(res);
		outerActivity.updateListView();
		outerActivity.completeLoading();
	}

	final VZyCodeKeyWordSearchActivity outerActivity;

}
