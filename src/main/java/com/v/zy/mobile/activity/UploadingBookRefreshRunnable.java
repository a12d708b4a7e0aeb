/*
 * Tells the uploading-book list's adapter that its data changed; UploadingBookRefreshThread posts
 * it to the activity's handler to run there.
 */
package com.v.zy.mobile.activity;

import android.widget.BaseAdapter;

class UploadingBookRefreshRunnable implements Runnable {
    final UploadingBookRefreshThread thread ;

    UploadingBookRefreshRunnable(UploadingBookRefreshThread thread) {
        this.thread = thread ;
    }

    @Override
    public void run() {
        ((BaseAdapter)thread.activity.listView.getAdapter()).notifyDataSetChanged();
    }
}
