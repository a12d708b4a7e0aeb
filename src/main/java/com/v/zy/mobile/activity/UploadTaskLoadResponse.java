package com.v.zy.mobile.activity;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.listener.AsyncRequestCallback;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;

import java.util.HashMap;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

/**
 * Splits the loaded result into four book maps keyed by catalog id and stores them in AppContext
 * before the counts refresh.
 */
class UploadTaskLoadResponse extends AsyncRequestCallback {
    final VZyUploadTaskActivity activity;

    UploadTaskLoadResponse(VZyUploadTaskActivity activity, UiRunner uiRunner) {
        super(uiRunner);
        this.activity = activity;
    }

    @Override
    protected void taskSucceed(VReqResultContext result) {
        LogUtils.e(result.getReqStr());
        // Each arg is read with an empty list as its fallback, so an absent arg gives an empty
        // map.
        VZyBookList temp0 = result.getModelArg(0, new VZyBookList());
        HashMap<Long, VZyBook> tree0 = new HashMap<Long, VZyBook>();
        for (VZyBook book : temp0) {
            if (book.hasCatalogInfo()) {
                // Books without catalog info are left out; a repeated id keeps the last book in
                // the list.
                tree0.put(book.getCatalogInfo().getId(), book);
            }
        }
        AppContext.setUploadingBooks(tree0);
        AppContext.getCentreBooks().putAll(tree0);

        VZyBookList temp1 = result.getModelArg(1, new VZyBookList());
        HashMap<Long, VZyBook> tree1 = new HashMap<Long, VZyBook>();
        for (VZyBook book : temp1) {
            if (book.hasCatalogInfo()) {
                tree1.put(book.getCatalogInfo().getId(), book);
            }
        }
        AppContext.setUploadingCatalogBooks(tree1);
        AppContext.getCentreBooks().putAll(tree1);

        VZyBookList temp2 = result.getModelArg(2, new VZyBookList());
        HashMap<Long, VZyBook> tree2 = new HashMap<Long, VZyBook>();
        for (VZyBook book : temp2) {
            if (book.hasCatalogInfo()) {
                tree2.put(book.getCatalogInfo().getId(), book);
            }
        }
        AppContext.setNoCatalogBooks(tree2);
        AppContext.getCentreBooks().putAll(tree2);

        VZyBookList temp3 = result.getModelArg(3, new VZyBookList());
        HashMap<Long, VZyBook> tree3 = new HashMap<Long, VZyBook>();
        for (VZyBook book : temp3) {
            if (book.hasCatalogInfo()) {
                tree3.put(book.getCatalogInfo().getId(), book);
            }
        }
        AppContext.setUploadedBooks(tree3);
        AppContext.getCentreBooks().putAll(tree3);
        // Counts are refreshed only after all four maps are replaced.
        activity.refreshCounts();
    }

}
