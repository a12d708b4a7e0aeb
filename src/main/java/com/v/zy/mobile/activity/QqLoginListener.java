/*
 * Authorization callbacks for the login in VZyOtherLoginActivity. On completion it builds
 * parameters from the app id, access token and open id held by AppContext.getTencent() and
 * asynchronously requests user/get_user_info as JSON, handing the reply to QqUserInfoListener.
 * Errors and cancel only print to standard output.
 */
package com.v.zy.mobile.activity;

import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.v.zy.mobile.AppContext;

class QqLoginListener implements IUiListener {
    final VZyOtherLoginActivity activity;

    QqLoginListener(VZyOtherLoginActivity activity) {
        this.activity = activity;
    }

    /**
     * The argument o is not read; all credentials are taken from AppContext.getTencent().
     */
    @Override
    public void onComplete(Object o) {
        //authorization success 的回调
        Bundle values = new Bundle();
        values.putString("oauth_consumer_key",
                AppContext.getTencent().getAppId());

        values.putString("access_token",
                AppContext.getTencent().getAccessToken());
        values.putString("openid", AppContext.getTencent()
                .getOpenId());

         values.putString("format","json");
        AppContext.getTencent().requestAsync(
                "user/get_user_info",
                values, "GET", new QqUserInfoListener(this), null);

    }

    @Override
    public void onError(UiError uiError) {
        System.out.println("失败");

    }

    @Override
    public void onCancel() {
        System.out.println("取消");
    }
}
