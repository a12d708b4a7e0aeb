/*
 * Turns the user-info reply into a new VZyUser on VZyOtherLoginActivity. When ret is 0 it fills
 * the register type, the account (set to the open id), nickname, sex and avatar URL, then calls
 * loginWithQq. A ret of 100030 shows a re-authorize message. JSON errors are printed, and every
 * transport-failure callback is empty, so such failures show nothing.
 */
package com.v.zy.mobile.activity;

import com.tencent.tauth.IRequestListener;
import com.tencent.utils.HttpUtils;
import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyUser;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

class QqUserInfoListener implements IRequestListener {
    final QqLoginListener listener;

    QqUserInfoListener(QqLoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete(JSONObject jsonObject) {
        // The new user replaces the activity's user before ret is checked, so even a failed reply
        // discards the earlier one.
        listener.activity.user = new VZyUser();
        try {
            int ret = jsonObject.getInt("ret");
            if (ret == 0) {
                listener.activity.user.setRegisterType(1);
                listener.activity.user.setAccount(AppContext.getTencent()
                        .getOpenId());

                listener.activity.user.setNickname(jsonObject.getString("nickname"));

                if (jsonObject.has("gender")) {
                    String sex = jsonObject.getString("gender");
                    // Only a gender equal to the literal compared here gives 1; any other value,
                    // or a missing key, gives 0.
                    if (sex.equals("男")) {
                        listener.activity.user.setSex(1);
                    } else {
                        listener.activity.user.setSex(0);
                    }
                } else {
                    listener.activity.user.setSex(0);
                }
                // getString throws JSONException when the key is missing, which skips loginWithQq
                // while the fields set above stay on the user.
                listener.activity.avatarUrl = jsonObject.getString("figureurl_qq_2");
                listener.activity.loginWithQq();
            } else if (ret == 100030) {
                listener.activity.showMessage("授权已过期,请重新授权");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onIOException(IOException e) {

    }

    @Override
    public void onMalformedURLException(MalformedURLException e) {

    }

    @Override
    public void onJSONException(JSONException e) {

    }

    @Override
    public void onConnectTimeoutException(ConnectTimeoutException e) {

    }

    @Override
    public void onSocketTimeoutException(SocketTimeoutException e) {

    }

    @Override
    public void onNetworkUnavailableException(HttpUtils.NetworkUnavailableException e) {

    }

    @Override
    public void onHttpStatusException(HttpUtils.HttpStatusException e) {

    }

    @Override
    public void onUnknowException(Exception e) {

    }
}
