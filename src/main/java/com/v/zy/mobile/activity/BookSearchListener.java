/*
 * Handles a successful book search tied to a chosen book: it records that book, replaces the
 * activity's result list with the returned page, updates the total and paging flag, then refreshes
 * the list.
 */
package com.v.zy.mobile.activity;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.listener.AsyncRequestCallback;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

class BookSearchListener extends AsyncRequestCallback
{
	final VZyKeyWordSearchActivity activity;
	final VZyBook book;
	BookSearchListener(VZyKeyWordSearchActivity activity,UiRunner runner,VZyBook book)
	{
		super(runner);
		this.activity = activity;
		this.book = book;
	}

	@Override
	protected void taskSucceed(VReqResultContext context)
	{
		LogUtils.e("----------------------------------"+context.getReqStr());
		activity.selectedBook = book;
		activity.books = context.getModelArg(0, new VZyBookList()); 
		if(context.hasArg(1))
			activity.totalCount = context.getIntArg(1);
		// Fewer than 200 results is taken as the last page; e.g. 150 books sets allLoaded, while
		// exactly 200 leaves more pages to fetch.
		if(activity.books.getCount() < 200)
			activity.allLoaded = true;
		activity.updateList();
		 
		LogUtils.e("---------------------------------"+activity.books.getCount());
	}
	
}
