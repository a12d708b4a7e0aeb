/*
 * Runnable posted by OtherLoginPasswordListener on error code 1003 that shows the frozen-account
 * message on the listener's activity.
 */
package com.v.zy.mobile.activity;

class FrozenAccountRunnable implements Runnable {
    final OtherLoginPasswordListener listener;

    FrozenAccountRunnable(OtherLoginPasswordListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.showMessage("你的帐号检测异常，已被冻结!");
    }
}
