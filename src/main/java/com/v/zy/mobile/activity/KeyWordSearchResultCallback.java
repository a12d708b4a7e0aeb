/*
 * Replaces the activity's book list with a fresh keyword search result and updates the total when
 * a second argument is present. It marks loading finished for pages under 200 books, then
 * refreshes the list and the loading state.
 */
package com.v.zy.mobile.activity;

import com.v.zy.model.VZyBookList;

import com.v.zy.mobile.listener.AsyncRequestCallback;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

/**
 * 关键字查询结果返回回调方法
 * 
 */
class KeyWordSearchResultCallback extends AsyncRequestCallback {

	KeyWordSearchResultCallback(VZyCodeKeyWordSearchActivity activity, UiRunner parent) {
		super(parent);
		this.outerActivity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext resultObj) {
		outerActivity.bookList = null;
		outerActivity.bookList = resultObj.getModelArg(0, new VZyBookList());
		// Without a second argument the previous totalCount is kept.
		if (resultObj.hasArg(1)) {
			outerActivity.totalCount = resultObj.getIntArg(1);
		}
		// 返回不足200本时表示已全部加载
		if (outerActivity.bookList.getCount() < 200) {
			outerActivity.loadFinished = true;
		}
		outerActivity.updateListView();
		outerActivity.completeLoading();
	}

	final VZyCodeKeyWordSearchActivity outerActivity;

}
