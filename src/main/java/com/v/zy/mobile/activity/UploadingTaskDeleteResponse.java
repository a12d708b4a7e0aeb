/*
 * Runs once the server confirms the catalogs are deleted and detaches each deleted book. The book
 * leaves the activity's list, NotifyUserConcernUtils.notifyConcern is called with it, its entry
 * leaves the shared uploading map, and its catalog info is cleared. The list is then refreshed.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.listener.AsyncRequestCallback;
import com.v.zy.mobile.util.NotifyUserConcernUtils;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

class UploadingTaskDeleteResponse extends AsyncRequestCallback {
    final UploadingTaskDeleteClickListener parent;
    final VZyBookList list;

    UploadingTaskDeleteResponse(UploadingTaskDeleteClickListener parent, UiRunner uiRunner, VZyBookList list) {
        super(uiRunner);
        this.parent = parent;
        this.list = list;
    }

    @Override
    protected void taskSucceed(VReqResultContext result) {
        for (VZyBook book : list) {
            parent.activity.books.remove(book);

            NotifyUserConcernUtils.notifyConcern(book, parent.activity);

            // The map key is read before the next step sets catalog info to null; in the other
            // order the id would be lost and the entry would stay in the map.
            if (book.hasCatalogInfo()) {
                AppContext.getUploadingBooks().remove(book.getCatalogInfo().getId());
            }
            book.setCatalogInfo(null);
            // Posted once per book, and once more after the loop.
            parent.activity.postNotification("9055", null);
        }
        parent.activity.swipeListView.getTouchListener().a(parent.activity.selectedPositions);
        parent.activity.refreshList();
        parent.activity.postNotification("9055", null);
    }
}
