/*
 * Posted to the task activity's handler by UploadTaskUploadedCountThread. It writes the size of
 * AppContext's uploaded books into uploadedCountText.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.AppContext;

class UploadTaskUploadedCountRunnable implements Runnable {
    final UploadTaskUploadedCountThread thread ;

    UploadTaskUploadedCountRunnable(UploadTaskUploadedCountThread thread) {
        this.thread = thread ;
    }

    @Override
    public void run() {
        // Shows the size of the uploaded map, e.g. 0 entries give "共0册".
        thread.activity.uploadedCountText.setText("共" + AppContext.getUploadedBooks().size() + "册");
    }
}
