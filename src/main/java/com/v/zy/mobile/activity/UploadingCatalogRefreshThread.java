/*
 * Thread that only posts an UploadingCatalogRefreshRunnable to the activity's handler, so the list
 * redraw runs on that handler's thread.
 */
package com.v.zy.mobile.activity;

class UploadingCatalogRefreshThread extends Thread {
    final VZyUploadingCataLogTaskActivity activity ;

    UploadingCatalogRefreshThread(VZyUploadingCataLogTaskActivity activity) {
        this.activity = activity ;
    }

    @Override
    public void run() {
        activity.handler.post(new UploadingCatalogRefreshRunnable(this));
    }
}
