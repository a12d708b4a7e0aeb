/*
 * Runnable that sets the swipe list's left offset to the first entry of ResUtil.getScreenSize,
 * minus the delete text's width, minus 20.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.util.ResUtil;

class HomeworkOffsetRunnable implements Runnable {
    final VZyMyHomeworkActivity activity;

    HomeworkOffsetRunnable(VZyMyHomeworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // measure(0, 0) passes UNSPECIFIED specs, which gives the text's natural width; with 1080
        // and a 120-wide text, the offset is 940.
        activity.deleteText.measure(0, 0);
        activity.swipeListView.setOffsetLeft(ResUtil.getScreenSize(activity.getActivity())[0] - activity.deleteText.getMeasuredWidth() - 20);
    }
}
