/*
 * On a successful keyword search, replaces the activity's book list with the first page of
 * results, updates the total and the all-loaded flag, then refreshes the list.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.listener.AsyncRequestCallback;
import com.v.zy.model.VZyBookList;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

class KeyWordSearchListener extends AsyncRequestCallback
{

	final VZyKeyWordSearchActivity activity;
	KeyWordSearchListener(VZyKeyWordSearchActivity activity,UiRunner runner)
	{
		super(runner);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext context)
	{
		activity.books= null;
		activity.books = context.getModelArg(0, new VZyBookList()); 
		if(context.hasArg(1))
			activity.totalCount = context.getIntArg(1);
		// A page smaller than 200 ends paging; this handler only ever sets allLoaded, it never
		// resets it to false.
		if(activity.books.getCount() < 200)
			activity.allLoaded = true;
		activity.updateList();
	}
}
