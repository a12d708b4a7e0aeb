/*
 * Turns the upload-task load result into four shared maps of books keyed by catalog id: uploading,
 * uploading-catalog, no-catalog and uploaded, taken from result models 0 to 3 in that order. Each
 * map replaces the previous one in AppContext and is also merged into the centre-books map. The
 * activity refreshes its counts after that.
 */
package com.v.zy.mobile.activity;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.listener.AsyncRequestCallback;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;

import java.util.HashMap;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

class UploadTaskLoadResponse extends AsyncRequestCallback {
    final VZyUploadTaskActivity activity;

    UploadTaskLoadResponse(VZyUploadTaskActivity activity, UiRunner uiRunner) {
        super(uiRunner);
        this.activity = activity;
    }

    @Override
    protected void taskSucceed(VReqResultContext result) {
        LogUtils.e(result.getReqStr());
        VZyBookList uploadingList = result.getModelArg(0, new VZyBookList());
        HashMap<Long, VZyBook> uploadingBooks = new HashMap<Long, VZyBook>();
        // Books without catalog info have no key and are left out; when two books share a catalog
        // id, the later one wins.
        for (VZyBook book : uploadingList) {
            if (book.hasCatalogInfo()) {
                uploadingBooks.put(book.getCatalogInfo().getId(), book);
            }
        }
        AppContext.setUploadingBooks(uploadingBooks);
        // putAll only adds and overwrites here, so if an id appears in two lists the one merged
        // later wins; for example, a book in both list 0 and list 3 ends up as its list-3 copy.
        AppContext.getCentreBooks().putAll(uploadingBooks);

        VZyBookList uploadingCatalogList = result.getModelArg(1, new VZyBookList());
        HashMap<Long, VZyBook> uploadingCatalogBooks = new HashMap<Long, VZyBook>();
        for (VZyBook book : uploadingCatalogList) {
            if (book.hasCatalogInfo()) {
                uploadingCatalogBooks.put(book.getCatalogInfo().getId(), book);
            }
        }
        AppContext.setUploadingCatalogBooks(uploadingCatalogBooks);
        AppContext.getCentreBooks().putAll(uploadingCatalogBooks);

        VZyBookList noCatalogList = result.getModelArg(2, new VZyBookList());
        HashMap<Long, VZyBook> noCatalogBooks = new HashMap<Long, VZyBook>();
        for (VZyBook book : noCatalogList) {
            if (book.hasCatalogInfo()) {
                noCatalogBooks.put(book.getCatalogInfo().getId(), book);
            }
        }
        AppContext.setNoCatalogBooks(noCatalogBooks);
        AppContext.getCentreBooks().putAll(noCatalogBooks);

        VZyBookList uploadedList = result.getModelArg(3, new VZyBookList());
        HashMap<Long, VZyBook> uploadedBooks = new HashMap<Long, VZyBook>();
        for (VZyBook book : uploadedList) {
            if (book.hasCatalogInfo()) {
                uploadedBooks.put(book.getCatalogInfo().getId(), book);
            }
        }
        AppContext.setUploadedBooks(uploadedBooks);
        AppContext.getCentreBooks().putAll(uploadedBooks);
        // Counts are refreshed only after all four maps are set.
        activity.refreshCounts();
    }

}
