/*
 * Applies a photo-pick result to the CIP image of the add-book screen, keeping the activity's
 * image view and its cipImage holder in step. A ready bitmap is not shown as it is: the file at
 * cipImage's path is decoded again, scaled to the view's current size, and that copy goes to both.
 * Errors and cancels show a toast and set cipImage to null.
 */
package com.v.zy.mobile.activity;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;

import org.prilarex.mobile.ui.utils.PhotoPicker.PickerCallback;

class AddBookCipImageCallback implements PickerCallback {
    final VZyAddBookCIPActivity activity;

    AddBookCipImageCallback(VZyAddBookCIPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        if (bitmap == null) {
            activity.cipImageView.setImageBitmap(null);
            activity.cipImage.setBitmap((Bitmap) null);
        } else {
            try {
                // The view's width and height are read at this moment, so they are zero if the
                // view has not been laid out yet.
                Bitmap resultBitmap = activity.bitmapLoader.decodeScaled(activity.cipImage.getContext(), Uri.fromFile(new File(activity.cipImage.getFilePath())), activity.cipImageView.getWidth(), activity.cipImageView.getHeight());
                activity.cipImageView.setImageBitmap(resultBitmap);
                activity.cipImage.setBitmap(resultBitmap);
            } catch (FileNotFoundException e1) {
                // A missing file is only logged, and the view and holder keep their previous
                // image.
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String errorMsg) {
        activity.showToast("操作失败: " + errorMsg);
        activity.cipImage = null;
    }

    @Override
    public void onCancel(int reason) {
        // Reasons 1, 2 and 3 each get their own message and any other reason shows none, but
        // cipImage is cleared in every case.
        if (reason == 2)
            activity.showToast("您取消了选择图片");
        else if (reason == 1)
            activity.showToast("您取消了拍照");
        else if (reason == 3)
            activity.showToast("您取消了裁剪");
        activity.cipImage = null;
    }
}
