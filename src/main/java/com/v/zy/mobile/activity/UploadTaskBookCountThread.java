package com.v.zy.mobile.activity;

/**
 * Only posts to the activity handler; the runnable updates the view.
 */
class UploadTaskBookCountThread extends Thread {
    final VZyUploadTaskActivity activity ;

    UploadTaskBookCountThread(VZyUploadTaskActivity activity) {
        this.activity = activity ;
    }

    @Override
    public void run() {
        activity.handler.post(new UploadTaskBookCountRunnable(this));
    }
}
