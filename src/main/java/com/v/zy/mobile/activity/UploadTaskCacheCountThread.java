package com.v.zy.mobile.activity;

/**
 * Only posts to the activity handler; the runnable updates the view.
 */
class UploadTaskCacheCountThread extends Thread {
    final VZyUploadTaskActivity activity ;

    UploadTaskCacheCountThread(VZyUploadTaskActivity activity) {
        this.activity = activity ;
    }

    @Override
    public void run() {
        activity.handler.post(new UploadTaskCacheCountRunnable(this));
    }
}
