/*
 * Applies a photo-pick result to the cover image of the add-book screen. A ready bitmap is not
 * used directly: the file at coverImage's path is decoded again and scaled to the cover view's
 * current width and height, and that copy is stored in the holder and then shown. Errors and
 * cancels show a toast and set coverImage to null.
 */
package com.v.zy.mobile.activity;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

import org.prilarex.mobile.ui.utils.PhotoPicker.PickerCallback;

class AddBookCoverImageCallback implements PickerCallback {
    final VZyAddBookCoverActivity activity ;

    AddBookCoverImageCallback(VZyAddBookCoverActivity activity) {
        this.activity = activity ;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        if (bitmap == null) {
            activity.coverImageView.setImageBitmap(null);
            activity.coverImage.setBitmap((Bitmap) null);
        } else {
            try {
                // The size is read from the view when the result arrives, so a view that has not
                // been laid out passes zero to the decoder.
                Bitmap resultBitmap = activity.bitmapLoader.decodeScaled(activity.coverImage.getContext(), Uri.fromFile(new File(activity.coverImage.getFilePath())), activity.coverImageView.getWidth(), activity.coverImageView.getHeight());
                activity.coverImage.setBitmap(resultBitmap);
                activity.coverImageView.setImageBitmap(resultBitmap);
            } catch (Exception e1) {
                // Any exception, not only a missing file, is logged and leaves no image.
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onError(String errorMsg) {
        activity.showToast("操作失败: " + errorMsg);
        activity.coverImage = null;
    }

    @Override
    public void onCancel(int reason) {
        // Reasons 1, 2 and 3 choose the toast, and coverImage is dropped whatever the reason.
        if (reason == 2)
            activity.showToast("您取消了选择图片");
        else if (reason == 1)
            activity.showToast("您取消了拍照");
        else if (reason == 3)
            activity.showToast("您取消了裁剪");
        activity.coverImage = null;
    }
}
