/*
 * Handles a successful catalog request from VZyAddBookAnswerWorkActivity by storing the returned
 * catalog on the activity's applyBook. When submitStatus is 2 or 3, it also moves that book from a
 * waiting table in AppContext into the auditing table, posts two notifications and notifies
 * concerned users. Every path ends by showing an upload reminder dialog.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.dialog.VZyUploadRemindDialog;
import com.v.zy.mobile.listener.AsyncRequestCallback;
import com.v.zy.mobile.util.NotifyUserConcernUtils;
import com.v.zy.model.VZyCatalog;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

class AnswerWorkCatalogListener extends AsyncRequestCallback {
    final VZyAddBookAnswerWorkActivity activity;

    AnswerWorkCatalogListener(VZyAddBookAnswerWorkActivity activity, UiRunner runner) {
        super(runner);
        this.activity = activity;
    }

    @Override
    protected void taskSucceed(VReqResultContext context) {
        final VZyCatalog catalog = context.getModelArg(0, new VZyCatalog());
        activity.applyBook.setCatalogInfo(catalog);
        //校验成功，移到正在审核表
        if (activity.submitStatus.intValue() == 2) {
            //从等待审核表删除 加入正在审核表
            AppContext.getUploadingCatalogBooks().remove(catalog.getId());
            // Both tables are keyed by the catalog id, so the removal above and this insertion
            // refer to the same book.
            AppContext.getAuditingApplyBooks().put(catalog.getId(), activity.applyBook);
            activity.postNotification("9055", null);
            activity.postNotification("9054", null);
            NotifyUserConcernUtils.notifyConcern(activity.applyBook, activity);
        } else if (activity.submitStatus.intValue() == 3) {
            //从等待审核表删除 加入正在审核表
            AppContext.getNoCatalogBooks().remove(catalog.getId());
            // Status 3 differs from status 2 only in the table the book leaves (no-catalog books)
            // and in the second notification posted.
            AppContext.getAuditingApplyBooks().put(catalog.getId(), activity.applyBook);
            activity.postNotification("9055", null);
            activity.postNotification("9052", null);
            NotifyUserConcernUtils.notifyConcern(activity.applyBook, activity);
        }
        // Reached for every status, including values other than 2 and 3, where no table is
        // changed.
        final VZyUploadRemindDialog dialog = new VZyUploadRemindDialog(activity, 50);
        activity.showFragment(dialog);
    }
}
