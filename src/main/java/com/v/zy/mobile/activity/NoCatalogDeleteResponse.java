/*
 * Runs once the server confirms deletion. Each deleted book that has catalog info is removed from
 * the shared no-catalog map by its catalog id and from the activity's list, and the list is then
 * refreshed.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.listener.AsyncRequestCallback;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

class NoCatalogDeleteResponse extends AsyncRequestCallback {
    final NoCatalogDeleteClickListener parent;
    final VZyBookList list;

    NoCatalogDeleteResponse(NoCatalogDeleteClickListener parent, UiRunner uiRunner, VZyBookList list) {
        super(uiRunner);
        this.parent = parent;
        this.list = list;
    }

    @Override
    protected void taskSucceed(VReqResultContext result) {
        for ( VZyBook book : list ){
            if (book.hasCatalogInfo()){
                AppContext.getNoCatalogBooks().remove(book.getCatalogInfo().getId());
                parent.activity.books.remove( book ) ;
            }
            // This notification is posted once per book, including books without catalog info, and
            // a different one follows after the loop.
            parent.activity.postNotification("9052", null) ;
        }
        parent.activity.swipeListView.getTouchListener().a(parent.activity.selectedPositions);
        parent.activity.refreshList();
        parent.activity.postNotification("9055", null);
    }

}
