/*
 * Runs once the server confirms deletion. Each deleted apply book is removed from the activity's
 * list and, by its id, from the shared auditing map, and the list is then refreshed.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.listener.AsyncRequestCallback;
import com.v.zy.model.VZyApplyBook;
import com.v.zy.model.VZyApplyBookList;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

class UploadingBookDeleteResponse extends AsyncRequestCallback {
    final UploadingBookDeleteClickListener parent;
    final VZyApplyBookList list;

    UploadingBookDeleteResponse(UploadingBookDeleteClickListener parent, UiRunner uiRunner, VZyApplyBookList list) {
        super(uiRunner);
        this.parent = parent;
        this.list = list;
    }

    @Override
    protected void taskSucceed(VReqResultContext result) {
        for (VZyApplyBook book : list) {
            // The entries are the same objects that were taken from applyBooks, so each one
            // matches its own item in the list.
            parent.activity.applyBooks.remove(book);
            AppContext.getAuditingApplyBooks().remove(book.getId());
            // Posted once per book, plus once more after the loop.
            parent.activity.postNotification("9023", null);
        }
        parent.activity.refreshList();
        parent.activity.postNotification("9023", null);
    }


}
