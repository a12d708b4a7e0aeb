/*
 * Thread whose only work is posting an UploadTaskCatalogCountRunnable to the activity's handler,
 * where the count is shown.
 */
package com.v.zy.mobile.activity;

class UploadTaskCatalogCountThread extends Thread {
    final VZyUploadTaskActivity activity ;

    UploadTaskCatalogCountThread(VZyUploadTaskActivity activity) {
        this.activity = activity ;
    }

    @Override
    public void run() {
        activity.handler.post(new UploadTaskCatalogCountRunnable(this));
    }
}
