/*
 * Posted to the task activity's handler by UploadTaskNoCatalogCountThread. It writes the size of
 * AppContext's no-catalog books into noCatalogCountText.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.AppContext;

class UploadTaskNoCatalogCountRunnable implements Runnable {
    final UploadTaskNoCatalogCountThread thread ;

    UploadTaskNoCatalogCountRunnable(UploadTaskNoCatalogCountThread thread) {
        this.thread = thread ;
    }

    @Override
    public void run() {
        // Counts the no-catalog map, e.g. 2 entries give "共2册".
        thread.activity.noCatalogCountText.setText("共" + AppContext.getNoCatalogBooks().size() + "册");
    }
}
