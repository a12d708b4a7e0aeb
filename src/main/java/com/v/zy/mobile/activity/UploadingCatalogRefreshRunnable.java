/*
 * Tells the uploading-catalog list's adapter that its data changed; UploadingCatalogRefreshThread
 * posts it to the activity's handler to run there.
 */
package com.v.zy.mobile.activity;

import android.widget.BaseAdapter;

class UploadingCatalogRefreshRunnable implements Runnable {
    final UploadingCatalogRefreshThread thread ;

    UploadingCatalogRefreshRunnable(UploadingCatalogRefreshThread thread) {
        this.thread = thread ;
    }

    @Override
    public void run() {
        ((BaseAdapter)thread.activity.listView.getAdapter()).notifyDataSetChanged();
    }
}
