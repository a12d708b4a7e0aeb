/*
 * After a question is submitted from VZyUploadQuestionActivity, closes that activity and shows a
 * confirmation dialog on VZyPracticePageActivity.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.dialog.VZyConfirmDialog;
import com.v.zy.mobile.listener.AsyncRequestCallback;

import org.prilarex.comm.request.VReqResultContext;

class QuestionSubmitSuccessListener extends AsyncRequestCallback {
    final VZyPracticePageActivity activity;
    final VZyUploadQuestionActivity question;
    QuestionSubmitSuccessListener(VZyPracticePageActivity activity,VZyUploadQuestionActivity question) {
        // The upload activity is handed to the base class as its UiRunner.
        super(question);
        this.activity = activity;
        this.question = question;
    }

    @Override
    protected void taskSucceed(VReqResultContext context) {
        // The upload screen is finished first, and the dialog is shown on the practice page rather
        // than on the closing screen.
        question.finish();
        final VZyConfirmDialog confirmDialog = new VZyConfirmDialog(activity,
                "提示", "恭喜你，您的问题提交成功\n我们将及时审核", true);
        activity.showFragment(confirmDialog);
    }
}
