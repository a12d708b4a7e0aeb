/*
 * Starts a QQ login through the Tencent SDK, then logs the QQ user in to the service. The
 * listeners, given the activity and the user, decide what follows. onAvatarLoaded opens the
 * completion screen with the user and a login flag. The 9007 notification that follows
 * registration retries the service login with the same user field.
 */
package com.v.zy.mobile.activity;

import android.os.Handler;
import android.view.View;

import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyUser;
import com.v.zy.other.ExternalLinkHelper;

import me.homework.answers.R;

import org.prilarex.mobile.ui.utils.VLayoutTag;
import org.prilarex.utils.base.VParams;
import org.prilarex.utils.notification.IVNotificationListener;

/**
 * Login with a QQ account. An account the server doesn't know yet is registered first
 * (VZyCompleteUserActivity), then logged in.
 */
@VLayoutTag(R.layout.account_other_login)
public class VZyOtherLoginActivity extends AVUMActivity implements View.OnClickListener,
		ExternalLinkHelper.AvatarCallback, IVNotificationListener {
	/** The QQ user being logged in. */
	VZyUser user;
	String avatarUrl;
	Handler handler;

	@Override
	protected void onCreateComplete() {
		handler = new Handler();
		findViewById(R.id.other_login_qq).setOnClickListener(this);
		// "9007": the QQ user has been registered.
		addNotificationListener("9007", this);
	}

	@Override
	public void onClick(View v) {
		AppContext.getTencent().login(this, "all", new QqLoginListener(this));
	}

	/** QqUserInfoListener is answered off the UI thread, so the toast is shown on it. */
	void showMessage(final String message) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				showToast(message);
			}
		});
	}

	void loginWithQq() {
		// Uses the user field, which has to hold the QQ user by the time this is called.
		AppContext.getService().loginWithQq("h", user, new OtherLoginPasswordListener(this, this, user));
	}

	/** The QQ user isn't registered: it registers with its avatar. */
	@Override
	public void onAvatarLoaded(String url) {
		// An empty url keeps whatever head portrait the user already had; url must not be null.
		if (url.length() > 0) {
			user.setHeadPortrait(url);
		}
		VParams params = putParam(VZyCompleteUserActivity.KEY_USER, user);
		params.set(VZyCompleteUserActivity.KEY_LOGIN, Boolean.TRUE);
		startActivity(createIntent(VZyCompleteUserActivity.class, params));
	}

	@Override
	public void onNotify(String key, Object params) {
		// Any notified key retries the login, this time with OtherLoginSuccessListener instead of
		// the OtherLoginPasswordListener used by loginWithQq.
		AppContext.getService().loginWithQq("h", user, new OtherLoginSuccessListener(this, this, user));
	}
}
