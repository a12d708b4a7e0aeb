/*
 * Handles a keyword search started for a given book. It records that book as current and replaces
 * the activity's book list with the result. It also updates the total count when one is given and
 * marks loading finished when fewer than 200 books arrive. It then refreshes the list and ends the
 * loading state.
 */
package com.v.zy.mobile.activity;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;

import com.v.zy.mobile.listener.AsyncRequestCallback;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

class KeyWordSearchBookCallback extends AsyncRequestCallback {

	KeyWordSearchBookCallback(VZyCodeKeyWordSearchActivity activity, UiRunner parent, VZyBook book) {
		super(parent);
		this.outerActivity = activity;
		this.book = book;
	}

	@Override
	protected void taskSucceed(VReqResultContext resultObj) {
		LogUtils.e("----------------------------------"+resultObj.getReqStr());
		outerActivity.currentBook= this.book;
		outerActivity.bookList = null;
		outerActivity.bookList = resultObj.getModelArg(0, new VZyBookList());
		if (resultObj.hasArg(1)){
			outerActivity.totalCount=resultObj.getIntArg(1);
		}
		// 返回不足200本时表示已全部加载
		if (outerActivity.bookList.getCount()<200){
			outerActivity.loadFinished=true;
		}
		outerActivity.updateListView();
		outerActivity.completeLoading();
		LogUtils.e("---------------------------------"+outerActivity.bookList.getCount());
	}

	final VZyCodeKeyWordSearchActivity outerActivity;

	final VZyBook book;
}
