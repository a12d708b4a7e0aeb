/*
 * Binds five buttons to channel numbers 1 to 5 in onViewReady, and every click funnels into share,
 * which closes the dialog first. Channels 1 and 2 set shared AppSession fields and go through
 * ShareLauncher. Channels 3 and 4 go through AppContext.shareManager with this dialog as the
 * result listener, and channel 5 only closes. Nothing is shared while AppSession holds no online
 * data.
 */
package com.v.zy.mobile.dialog;

import android.view.View;
import android.widget.TextView;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.activity.VZyMainActivity;
import com.v.zy.other.AppSession;
import com.v.zy.other.ShareLauncher;

import org.prilarex.mobile.ui.AVDialog;
import org.prilarex.mobile.ui.utils.VLayoutTag;

import me.homework.answers.R;

/**
 * The chooser that shares the app to WeChat, Moments, QQ or Qzone, with the online data's content.
 * A null title shows the default one.
 */
@VLayoutTag(R.layout.dialog_share)
public class VZyShareDialog extends AVDialog implements IUiListener {
	private final String title;
	private final VZyMainActivity activity;

	public VZyShareDialog(String title, VZyMainActivity activity) {
		this.title = title;
		this.activity = activity;
	}

	@Override
	protected void onViewReady() {
		if (title != null) {
			((TextView) findViewById(R.id.share_title)).setText(title);
		}
		// Array order sets the channel: wechat 1, moments 2, qq 3, qzone 4, cancel 5; reordering
		// the array changes what each button does.
		int[] buttons = { R.id.share_wechat, R.id.share_moments, R.id.share_qq, R.id.share_qzone, R.id.share_cancel };
		for (int i = 0; i < buttons.length; i++) {
			findViewById(buttons[i]).setOnClickListener(new ChannelListener(this, i + 1));
		}
	}

	void share(int channel) {
		dismissSelf();
		// Channel 5, the cancel button, ends here after the dismiss.
		if (channel > 4) {
			return;
		}
		if (AppSession.getInstance().onlineData == null) {
			activity.showToast(activity.getString(R.string.share_no_data));
		} else if (channel <= 2) {
			AppSession.shareType = 0;
			// Worked values: channel 1 sets clickTag 0 and launches with 1; channel 2 sets
			// clickTag 2 and launches with 0.
			AppSession.clickTag = channel == 1 ? 0 : 2;
			new ShareLauncher(activity, channel == 1 ? 1 : 0);
		} else if (channel == 3) {
			AppContext.shareManager.shareToQq(activity, AppSession.getInstance().getShareContent(false), this);
		} else {
			AppContext.shareManager.shareToQzone(activity, AppSession.getInstance().getShareContent(true), this);
		}
	}

	@Override
	public void onComplete(Object response) {
		activity.showToast(activity.getString(R.string.share_done));
	}

	@Override
	public void onError(UiError error) {
		// The SDK's error text is shown as it is; a cancel shows nothing.
		activity.showToast(error.errorMessage);
	}

	@Override
	public void onCancel() {
	}

	private static class ChannelListener implements View.OnClickListener {
		private final VZyShareDialog dialog;
		private final int channel;

		ChannelListener(VZyShareDialog dialog, int channel) {
			this.dialog = dialog;
			this.channel = channel;
		}

		@Override
		public void onClick(View v) {
			dialog.share(channel);
		}
	}
}
