/*
 * Watches the invite-code field after each edit. At exactly 8 characters it resets the marks and
 * asks the service to check the code, and InviteCodeCheckCallback applies the result. Shorter
 * input clears the code and hides the marks, while longer input clears it and shows the invalid
 * mark.
 */
package com.v.zy.mobile.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.v.zy.mobile.AppContext;

import me.homework.answers.R;

/**
 * 检测邀请码是否可用的监听
 * 
 */
class InviteCodeWatcher implements TextWatcher {

	InviteCodeWatcher(VZyCompleteUserActivity a) {
		this.activity = a;
	}

	/**
	 * Only the final text matters, so the before and during hooks are left empty.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() == 8) {// 邀请码是八位的，所以当输入达到8位，我们就去检测邀请码的可用性
			activity.inviteTipView.setVisibility(View.GONE);
			activity.inviteStateImage.setVisibility(View.GONE);
			// The no-code label stays until the server confirms the code.
			activity.completeButton.setText("没有邀请码  完成注册");
			// 直接去访问网络验证邀请码的有效性
			AppContext.getService().checkInviteCode("h", s.toString(),
					new InviteCodeCheckCallback(this, activity, s));
		} else if (s.length() < 8) {
			activity.inviteCode = "";
			activity.inviteTipView.setVisibility(View.GONE);
			activity.inviteStateImage.setVisibility(View.GONE);
			activity.completeButton.setText("没有邀请码  完成注册");
		} else if (s.length() > 8) {
			// 检测状态：邀请码过长，所以显示红叉
			activity.inviteCode = "";
			activity.inviteTipView.setVisibility(View.VISIBLE);
			activity.inviteStateImage.setVisibility(View.VISIBLE);
			activity.inviteStateImage.setImageResource(R.drawable.regist_no_ic);
			activity.completeButton.setText("没有邀请码  完成注册");
		}
	}

	/** 持有外部类的引用，设置进来 */
	final VZyCompleteUserActivity activity;

}
