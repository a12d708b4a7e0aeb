/*
 * After a sex change succeeds, copies the value given at construction onto the current AppContext
 * user and posts notification 9005.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.listener.AsyncRequestCallback;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

class PersonalSexUpdateListener extends AsyncRequestCallback {
    final VZyPersonalInfoActivity activity;
    final int sex;

    PersonalSexUpdateListener(VZyPersonalInfoActivity activity, UiRunner runner, int sex) {
        super(runner);
        this.activity = activity;
        this.sex = sex;
    }

    @Override
    protected void taskSucceed(VReqResultContext context) {
        // The local user changes only here, after success.
        AppContext.getUser().setSex(sex);
        activity.postNotification("9005", null);
    }
}
