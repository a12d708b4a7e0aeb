/*
 * Loads four sets from one successful reply into AppContext, each turned into a HashMap keyed by
 * id: applications under audit (argument 0), audited books (1), failed applications (2) and
 * deleted books (3). VZyUploadTaskActivity starts only after all four maps are stored.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.listener.AsyncRequestCallback;
import com.v.zy.model.VZyApplyBook;
import com.v.zy.model.VZyApplyBookList;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;

import java.util.HashMap;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

class HomeworkSyncResultListener extends AsyncRequestCallback {
    final VZyMyHomeworkActivity activity;

    HomeworkSyncResultListener(VZyMyHomeworkActivity activity, UiRunner runner) {
        super(runner);
        this.activity = activity;
    }

    @Override
    protected void taskSucceed(VReqResultContext context) {
        //正在审核的申请表
        VZyApplyBookList applyBooks = context.getModelArg(0, new VZyApplyBookList());
        // Each map replaces the earlier AppContext map rather than merging with it, and a
        // duplicate id in a list keeps its last entry.
        HashMap<Long, VZyApplyBook> applyBookMap = new HashMap<>();
        //正在审核的申请表加入内存
        for (VZyApplyBook applyBook : applyBooks) {
            applyBookMap.put(applyBook.getId(), applyBook);
        }
        AppContext.setAuditingApplyBooks(applyBookMap);

        VZyBookList auditBooks = context.getModelArg(1, new VZyBookList());
        //已经审核通过的书加入内存
        HashMap<Long, VZyBook> auditBookMap = new HashMap<>();
        for (VZyBook book : auditBooks) {
            auditBookMap.put(book.getId(), book);
        }
        AppContext.setAuditedBooks(auditBookMap);

        VZyApplyBookList failedBooks = context.getModelArg(2, new VZyApplyBookList());
        HashMap<Long, VZyApplyBook> failedApplyBooks = new HashMap<>();
        for (VZyApplyBook applyBook : failedBooks) {
            failedApplyBooks.put(applyBook.getId(), applyBook);
        }
        AppContext.setFailedApplyBooks(failedApplyBooks);

        VZyBookList deletedBooks = context.getModelArg(3, new VZyBookList());
        HashMap<Long, VZyBook> deletedBookMap = new HashMap<>();
        for (VZyBook book : deletedBooks) {
            deletedBookMap.put(book.getId(), book);
        }
        // This is the last of the four maps stored before the next screen is started.
        AppContext.setDeletedBooks(deletedBookMap);
        //全部拉取成功直接进
        activity.startNewActivity(VZyUploadTaskActivity.class);
    }
}
