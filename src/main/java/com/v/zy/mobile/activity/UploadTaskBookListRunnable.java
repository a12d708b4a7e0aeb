/*
 * Runs on the activity handler's thread, where it loads the local book cache into the activity's
 * localBooks and shows their count in localCountText.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.AppContext;

class UploadTaskBookListRunnable implements Runnable {
    final UploadTaskBookListThread thread ;

    UploadTaskBookListRunnable(UploadTaskBookListThread thread) {
        this.thread = thread ;
    }

    @Override
    public void run() {
        thread.activity.localBooks = AppContext.getLocalCache().getBooks();
        thread.activity.localCountText.setText("共" + thread.activity.localBooks.getCount() + "册");
    }
}
