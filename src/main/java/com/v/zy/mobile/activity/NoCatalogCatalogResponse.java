/*
 * Handles a successful catalog update sent by NoCatalogUploadClickListener. The returned catalog
 * is attached to the clicked book, and the book moves from the shared no-catalog map to the
 * uploading-catalog map under the catalog's id. Two notifications are then posted and an upload
 * reminder dialog is shown.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.dialog.VZyUploadRemindDialog;
import com.v.zy.mobile.listener.AsyncRequestCallback;
import com.v.zy.model.VZyCatalog;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

class NoCatalogCatalogResponse extends AsyncRequestCallback {
    final NoCatalogUploadClickListener parent;

    NoCatalogCatalogResponse(NoCatalogUploadClickListener parent, UiRunner uiRunner) {
        super(uiRunner);
        this.parent = parent ;
    }

    @Override
    protected void taskSucceed(VReqResultContext result) {
        VZyCatalog catalog = result.getModelArg(0, new VZyCatalog()) ;
        parent.book.setCatalogInfo(catalog);
        // Both maps are keyed by the id from the returned catalog, so the put and the remove act
        // on the same book entry.
        AppContext.getUploadingCatalogBooks().put(catalog.getId(), parent.book) ;
        AppContext.getNoCatalogBooks().remove(catalog.getId()) ;
        parent.holder.activity.postNotification("9054", null) ;
        parent.holder.activity.postNotification("9052", null);
        parent.holder.activity.showFragment(new VZyUploadRemindDialog(parent.holder.activity, 50)) ;
    }


}
