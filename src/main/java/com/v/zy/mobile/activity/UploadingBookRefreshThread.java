/*
 * Thread that only posts an UploadingBookRefreshRunnable to the activity's handler, so the list
 * redraw runs on that handler's thread.
 */
package com.v.zy.mobile.activity;

class UploadingBookRefreshThread extends Thread {
    final VZyUploadingBookTaskActivity activity ;

    UploadingBookRefreshThread(VZyUploadingBookTaskActivity activity) {
        this.activity = activity ;
    }

    @Override
    public void run() {
        activity.handler.post(new UploadingBookRefreshRunnable(this));
    }
}
