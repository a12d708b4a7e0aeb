/*
 * Thread whose only work is posting HomeworkLoaderPostRunnable to the activity's handler, so the
 * content view is built there.
 */
package com.v.zy.mobile.activity;

class HomeworkLoaderThread extends Thread {
    final VZyMyHomeworkActivity activity;

    HomeworkLoaderThread(VZyMyHomeworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.post(new HomeworkLoaderPostRunnable(this));
    }
}
