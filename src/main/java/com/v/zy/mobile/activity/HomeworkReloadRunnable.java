/*
 * Runnable whose run does the same as HomeworkRefreshRunnable and calls the activity's loadBooks.
 */
package com.v.zy.mobile.activity;

class HomeworkReloadRunnable implements Runnable {
    final VZyMyHomeworkActivity activity;

    HomeworkReloadRunnable(VZyMyHomeworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadBooks();

    }
}
