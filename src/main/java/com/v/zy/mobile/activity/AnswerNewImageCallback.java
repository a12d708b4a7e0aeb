/*
 * Stores a picked bitmap in the answer page at the activity's selectedPage and redraws the page
 * list through its ItemAdapter. Errors and cancels show a toast and hand over to cancelImagePick.
 */
package com.v.zy.mobile.activity;

import android.graphics.Bitmap;

import org.prilarex.mobile.ui.adapter.ItemAdapter;
import org.prilarex.mobile.ui.utils.PhotoPicker.PickerCallback;

class AnswerNewImageCallback implements PickerCallback {
    final VZyUploadAnswerNewActivity activity ;

    AnswerNewImageCallback(VZyUploadAnswerNewActivity activity) {
        this.activity = activity ;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        activity.answerPages.get(activity.selectedPage).setBitmap(bitmap);
        // Filling page 1 removes the entry at index 2, and this happens before the adapter is
        // notified so the redraw already leaves it out.
        if (activity.selectedPage == 1) activity.answerPages.remove(2) ;
        ((ItemAdapter) activity.answerPageView.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onError(String errorMsg) {
        activity.showToast("操作失败: " + errorMsg);
        activity.cancelImagePick();
    }

    @Override
    public void onCancel(int reason) {
        // Reasons 1, 2 and 3 pick the toast, and cancelImagePick runs for every reason.
        if ( reason == 2 )
            activity.showToast("您取消了选择图片");
        else if ( reason == 1 )
            activity.showToast("您取消了拍照");
        else if ( reason == 3 )
            activity.showToast("您取消了裁剪");
        activity.cancelImagePick();
    }
}
