/*
 * Sends a picked bitmap either to the question image or to the answer image of the upload-question
 * screen, chosen by the activity's pickingQuestionImage flag, and stores it before showing it.
 * Errors and cancels show a toast and call cancelImagePick.
 */
package com.v.zy.mobile.activity;

import android.graphics.Bitmap;

import org.prilarex.mobile.ui.utils.PhotoPicker.PickerCallback;

class UploadQuestionImageCallback implements PickerCallback {
    final VZyUploadQuestionActivity activity;

    UploadQuestionImageCallback(VZyUploadQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // The flag has to be set before the picker starts, because it is read only here when the
        // result arrives.
        if (activity.pickingQuestionImage) {
            activity.questionImage.setBitmap(bitmap);
            activity.showQuestionImage(bitmap);
        } else {
            activity.answerImage.setBitmap(bitmap);
            activity.showAnswerImage(bitmap);
        }
    }

    @Override
    public void onError(String errorMsg) {
        activity.showToast("操作失败: " + errorMsg);
        activity.cancelImagePick();
    }

    @Override
    public void onCancel(int reason) {
        if (reason == 2)
            activity.showToast("您取消了选择图片");
        else if (reason == 1)
            activity.showToast("您取消了拍照");
        else if (reason == 3)
            activity.showToast("您取消了裁剪");
        activity.cancelImagePick();
    }
}
