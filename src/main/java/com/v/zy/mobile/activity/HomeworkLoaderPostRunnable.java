/*
 * Runnable posted by HomeworkLoaderThread that replaces the activity's content with a newly
 * created view on the handler's thread.
 */
package com.v.zy.mobile.activity;

class HomeworkLoaderPostRunnable implements Runnable {
    final HomeworkLoaderThread thread;

    HomeworkLoaderPostRunnable(HomeworkLoaderThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        thread.activity.setContentView(thread.activity.createContentView());
    }
}
