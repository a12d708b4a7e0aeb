/*
 * Runnable that reloads the homework books by calling the activity's loadBooks.
 */
package com.v.zy.mobile.activity;

class HomeworkRefreshRunnable implements Runnable {
    final VZyMyHomeworkActivity activity;

    HomeworkRefreshRunnable(VZyMyHomeworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadBooks();
    }
}
