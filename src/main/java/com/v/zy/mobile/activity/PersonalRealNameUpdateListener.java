/*
 * After a real-name change succeeds, copies the name given at construction onto the current
 * AppContext user and posts notification 9005.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.listener.AsyncRequestCallback;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

class PersonalRealNameUpdateListener extends AsyncRequestCallback {
    final VZyPersonalInfoActivity activity;
    final String realName;

    PersonalRealNameUpdateListener(VZyPersonalInfoActivity activity, UiRunner runner, String realname) {
        super(runner);
        this.activity = activity;
        realName = realname;
    }

    @Override
    protected void taskSucceed(VReqResultContext context) {
        // The local user changes only in this success path, never when the request is sent.
        AppContext.getUser().setRealName(realName);
        activity.postNotification("9005", null);
    }
}
