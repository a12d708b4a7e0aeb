/*
 * Handles the next-page request of a keyword search. Success appends the page to activity.books
 * and refreshes the list. Failure steps activity.page back by one, so page again names the last
 * page that loaded.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.listener.AsyncRequestCallback;
import com.v.zy.model.VZyBookList;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

class KeyWordSearchMoreListener extends AsyncRequestCallback
{

	final VZyKeyWordSearchActivity activity;
	KeyWordSearchMoreListener(VZyKeyWordSearchActivity activity,UiRunner runner)
	{
		super(runner);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext context)
	{
		VZyBookList books = context.getModelArg(0, new VZyBookList()); 
		if(context.hasArg(1))
			activity.totalCount = context.getIntArg(1);
		// Tests the new page's size, not the total; e.g. pages of 200 and then 37 books set
		// allLoaded after the second page.
		if(books.getCount() < 200)
			activity.allLoaded = true;
		// Assumes activity.books already holds a first page from a keyword search.
		activity.books.addAll(books);
		activity.updateList();
	}
	
	@Override
	protected void taskFailed(int errorCode, String errorMsg,
			VReqResultContext context)
	{
		super.taskFailed(errorCode, errorMsg, context);
		activity.page--;
	}
}
