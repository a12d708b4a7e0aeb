/*
 * Reply handler for getConcernBooks that replaces the cached followed books with the server's
 * list. Every cached id is removed first, then each returned book is added.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.cache.BookCacheDatabase;
import com.v.zy.mobile.listener.AsyncRequestCallback;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;

import java.util.ArrayList;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.AVActivity;

/**
 * The user's followed books from the server (reply 0) become the cached followed books; the lists
 * that show them are told (event 9026).
 */
class ConcernBooksLoadListener extends AsyncRequestCallback {
	final AVActivity activity;

	ConcernBooksLoadListener(AVActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext context) {
		VZyBookList books = context.getModelArg(0, new VZyBookList());
		BookCacheDatabase cache = AppContext.getLocalCache();
		// The loop runs over a copy of the ids, so it stays valid if removeConcernBook also takes
		// entries out of this map.
		for (Long id : new ArrayList<Long>(AppContext.getConcernedBooks().keySet())) {
			cache.removeConcernBook(id);
		}
		// An empty reply leaves no followed books cached.
		for (VZyBook book : books) {
			cache.addConcernBook(book);
		}
		activity.postNotification("9026", null);
	}
}
