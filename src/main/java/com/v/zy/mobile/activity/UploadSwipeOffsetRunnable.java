/*
 * Sets the swipe list's left offset from the screen width and the edit button's width.
 * initSwipeList posts it to run once.
 */
package com.v.zy.mobile.activity;

import android.view.View;

import com.v.zy.mobile.util.ResUtil;

class UploadSwipeOffsetRunnable implements Runnable {
    final UploadSwipeListActivity activity ;

    UploadSwipeOffsetRunnable(UploadSwipeListActivity activity) {
        this.activity = activity ;
    }

    /**
     * The UNSPECIFIED measure gives the button its own width even if it has not been laid out yet.
     * The screen width is index 0 of getScreenSize.
     */
    @Override
    public void run() {
        // the swipe offset leaves room for the edit button on the right
        activity.editButton.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Example: a 1080 px screen and a 200 px button give an offset of 1080 - 200 - 20 = 860.
        activity.swipeListView.setOffsetLeft(ResUtil.getScreenSize(activity)[0] - activity.editButton.getMeasuredWidth() - 20);
    }
}
