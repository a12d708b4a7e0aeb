/*
 * Posted to the task activity's handler by UploadTaskUploadingCountThread. It writes the size of
 * AppContext's uploading books into uploadingCountText.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.AppContext;

class UploadTaskUploadingCountRunnable implements Runnable {
    final UploadTaskUploadingCountThread thread ;

    UploadTaskUploadingCountRunnable(UploadTaskUploadingCountThread thread) {
        this.thread = thread ;
    }

    @Override
    public void run() {
        // Shows the size of the uploading map, e.g. 3 entries give "共3册".
        thread.activity.uploadingCountText.setText("共" + AppContext.getUploadingBooks().size() + "册");
    }
}
