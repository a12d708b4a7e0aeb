package com.v.zy.mobile.activity;

/**
 * Only posts to the activity handler; the runnable updates the view.
 */
class UploadTaskCountThread extends Thread {
    final VZyUploadTaskActivity activity ;

    UploadTaskCountThread(VZyUploadTaskActivity activity) {
        this.activity = activity ;
    }

    @Override
    public void run() {
        activity.handler.post(new UploadTaskCountRunnable(this));
    }
}
