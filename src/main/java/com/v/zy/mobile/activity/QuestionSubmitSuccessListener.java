package com.v.zy.mobile.activity;

import com.v.zy.mobile.dialog.VZyConfirmDialog;
import com.v.zy.mobile.listener.AsyncRequestCallback;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

class QuestionSubmitSuccessListener extends AsyncRequestCallback {
    final VZyPracticePageActivity activity;
    QuestionSubmitSuccessListener(VZyPracticePageActivity activity,UiRunner runner) {
        super(runner);
        this.activity = activity;
    }

    @Override
    protected void taskSucceed(VReqResultContext _tag) {
        final VZyConfirmDialog confirmDialog = new VZyConfirmDialog(activity,
                "提示", "恭喜你，您的问题提交成功\n我们将及时审核", true);
        activity.showFragment(confirmDialog);
    }
}
