/*
 * Click handler for one book row in the no-catalog task list. It puts the row's book into the
 * activity's parameters, adds source 3, and lets ForbiddenUploadUtil decide whether the
 * answer-work screen opens.
 */
package com.v.zy.mobile.activity;

import android.view.View;

import com.v.zy.mobile.util.ForbiddenUploadUtil;
import com.v.zy.model.VZyBook;

import org.prilarex.utils.base.VParams;

class NoCatalogAnswerClickListener implements View.OnClickListener {
    final VZyUploadNoCataLogTaskActivity.BookAdapter holder ;
    final VZyBook book ;

    NoCatalogAnswerClickListener(VZyUploadNoCataLogTaskActivity.BookAdapter holder, VZyBook book) {
        this.holder = holder ;
        this.book = book ;
    }

    @Override
    public void onClick(View v) {
        VParams params = holder.activity.putParam(VZyAddBookAnswerWorkActivity.KEY_BOOK,book) ;
        params.set(VZyAddBookAnswerWorkActivity.KEY_SOURCE,3) ;
        ForbiddenUploadUtil.startIfAllowed(holder.activity,ForbiddenUploadUtil.ANSWER_WORK,params) ;
    }
}
