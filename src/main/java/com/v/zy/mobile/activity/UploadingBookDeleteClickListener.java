/*
 * Confirms deletion of the selected apply-book entries. For each selected position it builds an
 * id-only VZyApplyBook for the request and keeps the full entry. It then calls deleteApplyBooks
 * with an UploadingBookDeleteResponse, which removes the kept entries locally on success.
 */
package com.v.zy.mobile.activity;

import android.content.DialogInterface;

import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyApplyBook;
import com.v.zy.model.VZyApplyBookList;

class UploadingBookDeleteClickListener implements DialogInterface.OnClickListener {
    final VZyUploadingBookTaskActivity activity ;

    UploadingBookDeleteClickListener(VZyUploadingBookTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        VZyApplyBookList applyBookList = new VZyApplyBookList() ;
        VZyApplyBookList selectedBooks = new VZyApplyBookList() ;
        // Positions index activity.applyBooks, so a position that appears twice is sent and kept
        // twice.
        for ( Integer i : activity.selectedPositions ){
            VZyApplyBook book = new VZyApplyBook() ;
            selectedBooks.add( activity.applyBooks.get(i) ) ;
            // Only ids go to the server; the full entries in selectedBooks are kept for local removal.
            book.setId(activity.applyBooks.get(i).getId());
            applyBookList.add( book ) ;
        }
        AppContext.getService().deleteApplyBooks("h",applyBookList, new UploadingBookDeleteResponse(this, activity, selectedBooks));
    }
}
