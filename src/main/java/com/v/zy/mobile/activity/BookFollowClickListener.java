/*
 * Click handler for a book row's follow button. A logged-out user is sent to the login screen
 * instead. Otherwise a concern of the user and the row's book goes to the server, and the local
 * side changes only when the server accepts it, so a failed request leaves the row as it was.
 */
package com.v.zy.mobile.activity;

import android.view.View;

import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.listener.AsyncRequestCallback;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyConcern;

import org.prilarex.comm.request.VReqResultContext;

/**
 * Follows the row's book: the server keeps it for the user, then the app's followed books, the
 * local database and the lists that show them (event 9026).
 */
class BookFollowClickListener implements View.OnClickListener {
	final BookItemHolder holder;

	BookFollowClickListener(BookItemHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		final AVUMActivity activity = (AVUMActivity) holder.getHost();
		if (!AppContext.isLoggedIn()) {
			activity.startNewActivity(VZyOtherLoginActivity.class);
			return;
		}
		// The book is looked up at click time from the holder's current position, since a row can
		// be reused for another book.
		final VZyBook book = holder.source.bookAt(holder.getPosition());
		VZyConcern concern = new VZyConcern();
		concern.setUid(AppContext.getUser().getId());
		concern.setBookId(book.getId());
		AppContext.getService().addConcern("h", concern, new AsyncRequestCallback(activity) {
			@Override
			protected void taskSucceed(VReqResultContext context) {
				AppContext.getLocalCache().addConcernBook(book);
				// Redraws the rows so each follow label is worked out again.
				holder.getAdapter().notifyDataSetChanged();
				activity.postNotification("9026", null);
			}
		});
	}
}
