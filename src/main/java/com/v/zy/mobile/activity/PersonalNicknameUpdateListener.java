/*
 * After a nickname change succeeds, copies the nickname given at construction onto the current
 * AppContext user and posts notification 9005.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.listener.AsyncRequestCallback;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

class PersonalNicknameUpdateListener extends AsyncRequestCallback {
    final VZyPersonalInfoActivity activity;
    final String nickname;

    PersonalNicknameUpdateListener(VZyPersonalInfoActivity activity, UiRunner runner, String nickname) {
        super(runner);
        this.activity = activity;
        this.nickname = nickname;
    }

    @Override
    protected void taskSucceed(VReqResultContext context) {
        // The local user changes only in this success path, never when the request is sent.
        AppContext.getUser().setNickname(nickname);
        activity.postNotification("9005", null);
    }
}
