/*
 * Applies the server's invite-code check to the registration form. A returned user with an id
 * marks the typed code as valid, stores it and offers plain completion. Otherwise the code is
 * cleared and the invalid mark and tip are shown.
 */
package com.v.zy.mobile.activity;

import android.text.Editable;
import android.view.View;

import com.v.zy.model.VZyUser;

import com.v.zy.mobile.listener.AsyncRequestCallback;

import me.homework.answers.R;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

/**
 * 邀请码有效性检测后的回调处理
 * 
 */
class InviteCodeCheckCallback extends AsyncRequestCallback {

	InviteCodeCheckCallback(InviteCodeWatcher iw, UiRunner runner,
			final Editable s) {
		super(runner);
		this.watcher = iw;
		this.editable = s;
	}

	@Override
	protected void taskSucceed(VReqResultContext result) {
		VZyUser user = result.getModelArg(0, new VZyUser());

		if (user.hasId()) {
			// 存储为可用的邀请码
			watcher.activity.inviteCode = editable.toString();
			// 更换样式资源
			watcher.activity.inviteTipView.setVisibility(View.GONE);
			watcher.activity.inviteStateImage.setVisibility(View.VISIBLE);
			watcher.activity.inviteStateImage.setImageResource(R.drawable.regist_ok_ic);
			watcher.activity.completeButton.setText("完成注册");
		} else {
			// 更换邀请码不可用样式
			watcher.activity.inviteCode = "";
			watcher.activity.inviteTipView.setVisibility(View.VISIBLE);
			watcher.activity.inviteStateImage.setVisibility(View.VISIBLE);
			watcher.activity.inviteStateImage.setImageResource(R.drawable.regist_no_ic);
			watcher.activity.completeButton.setText("没有邀请码  完成注册");
		}
	}

	/**
	 * The activity's views are reached through this watcher reference.
	 */
	final InviteCodeWatcher watcher;

	/** 具体输入内容 */
	final Editable editable;

}
