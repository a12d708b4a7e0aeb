/*
 * Applies a successful concern deletion to VZyMyHomeworkActivity by removing each deleted book
 * from the activity's list and the local cache, then updating the swipe list, refreshing and
 * posting a notification.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.listener.AsyncRequestCallback;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

class HomeworkDeleteResultListener extends AsyncRequestCallback {
    final HomeworkDeleteClickListener submitter;
    /**
     * Holds the books captured when the request was sent, not the selection at reply time.
     */
    final VZyBookList books;

    HomeworkDeleteResultListener(HomeworkDeleteClickListener submitter, UiRunner runner, VZyBookList books) {
        super(runner);
        this.submitter = submitter;
        this.books = books;
    }

    @Override
    protected void taskSucceed(VReqResultContext context) {
        for (VZyBook book : books) {
            submitter.activity.books.remove(book);
            AppContext.getLocalCache().removeConcernBook(book.getId());
        }
        // Runs after the books are removed and is passed the same selectedPositions that built the
        // request.
        submitter.activity.swipeListView.getTouchListener().a(submitter.activity.selectedPositions);
        submitter.activity.refreshList();
        submitter.activity.postNotification("9026", null);
    }
}
