/*
 * Runnable posted by ChapterListLoadListener that shows the chapters on the listener's activity
 * when the handler runs it.
 */
package com.v.zy.mobile.activity;

class ChapterListLoadedRunnable implements Runnable {
    final ChapterListLoadListener listener;

    ChapterListLoadedRunnable(ChapterListLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.showChapters();
    }
}
