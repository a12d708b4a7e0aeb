/*
 * Background thread that only posts an UploadTaskBookListRunnable to the activity's handler, so
 * the cache read and the text update run there.
 */
package com.v.zy.mobile.activity;

class UploadTaskBookListThread extends Thread {
    final VZyUploadTaskActivity activity ;

    UploadTaskBookListThread(VZyUploadTaskActivity activity) {
        this.activity = activity ;
    }

    @Override
    public void run() {
        activity.handler.post(new UploadTaskBookListRunnable(this));
    }
}
