/*
 * When a question upload succeeds, shows a toast that it was submitted for review and finishes the
 * activity; only the success path is handled here.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.listener.AsyncRequestCallback;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

class UploadQuestionResponse extends AsyncRequestCallback {
    final VZyUploadQuestionActivity activity;

    UploadQuestionResponse(VZyUploadQuestionActivity activity, UiRunner runner) {
        super(runner);
        this.activity = activity;
    }

    @Override
    protected void taskSucceed(VReqResultContext reqResult) {
        activity.showToast("题目已提交审核");
        activity.finish();
    }
}
