/*
 * Shows the size of the shared uploading-catalog map in catalogCountText;
 * UploadTaskCatalogCountThread posts it to the activity's handler.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.AppContext;

class UploadTaskCatalogCountRunnable implements Runnable {
    final UploadTaskCatalogCountThread thread ;

    UploadTaskCatalogCountRunnable(UploadTaskCatalogCountThread thread) {
        this.thread = thread ;
    }

    @Override
    public void run() {
        thread.activity.catalogCountText.setText("共" + AppContext.getUploadingCatalogBooks().size() + "册");
    }
}
