/*
 * A thread started to refresh VZyUploadTaskActivity's no-catalog count. The label is written on
 * the handler's thread, not on this one.
 */
package com.v.zy.mobile.activity;

/**
 * Only posts to the activity handler; the runnable updates the view.
 */
class UploadTaskNoCatalogCountThread extends Thread {
    final VZyUploadTaskActivity activity ;

    UploadTaskNoCatalogCountThread(VZyUploadTaskActivity activity) {
        this.activity = activity ;
    }

    @Override
    public void run() {
        activity.handler.post(new UploadTaskNoCatalogCountRunnable(this));
    }
}
