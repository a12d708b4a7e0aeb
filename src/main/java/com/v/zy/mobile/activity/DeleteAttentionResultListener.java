/*
 * After the server confirms a delete, removes each sent book from the activity's list and from the
 * local concern cache. It then passes selectedPositions to the touch listener's a method and
 * redraws the list.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.listener.AsyncRequestCallback;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

class DeleteAttentionResultListener extends AsyncRequestCallback
{

	final DeleteAttentionConfirmListener parent;
	final VZyBookList books;
	DeleteAttentionResultListener(DeleteAttentionConfirmListener parent,	UiRunner runner,VZyBookList books)
	{
		super(runner);
		this.parent = parent;
		this.books = books;
	}

	@Override
	protected void taskSucceed(VReqResultContext context)
	{
		for(VZyBook book : books)
		{
			// The book objects came from activity.books, so remove finds the same instances.
			parent.activity.books.remove(book);
			AppContext.getLocalCache().removeConcernBook(book.getId());
			// Notification 9026 is posted once per removed book and once more after the loop.
			parent.activity.postNotification("9026", null);
		}
		// Runs after the books are removed but before refreshList, using the positions chosen
		// before the delete.
		parent.activity.listView.getTouchListener().a(parent.activity.selectedPositions);
		parent.activity.refreshList();
		parent.activity.postNotification("9026", null);
	}
}
