/*
 * Both public forms reduce their argument to a book id and send one notifyConcern request with it.
 * A success is ignored; a failure shows the server's message through AsyncRequestCallback.
 */
package com.v.zy.mobile.util;

import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.listener.AsyncRequestCallback;
import com.v.zy.model.VZyApplyBook;
import com.v.zy.model.VZyBook;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

/**
 * Tells the users who follow a book that its answers changed: the server leaves each of them an
 * update message (the concern messages).
 */
public class NotifyUserConcernUtils {
	public static void notifyConcern(VZyBook book, UiRunner runner) {
		notifyConcern(book.getId(), runner);
	}

	/** applyBook must hold the catalog it was submitted with, which names the book. */
	public static void notifyConcern(VZyApplyBook applyBook, UiRunner runner) {
		// getCatalogInfo throws VModelAccessException when no catalog is set, so in that case the
		// request is never sent.
		notifyConcern(applyBook.getCatalogInfo().getBookId(), runner);
	}

	private static void notifyConcern(long bookId, UiRunner runner) {
		AppContext.getService().notifyConcern("h", bookId, new AsyncRequestCallback(runner) {
			@Override
			protected void taskSucceed(VReqResultContext context) {
			}
		});
	}
}
