/*
 * The task tab. refreshUser shows the sign-in state, marks the channels already rewarded from
 * AppContext's share work list, and loads the score. One JobSetEventListener hears events 9001,
 * 9021 and 9022. QQ share results reach onComplete, onError or onCancel, and every outcome except
 * a recorded share resets canShare. A finished share is saved with its channel and the online
 * "share_points" value through ShareResultListener.
 */
package com.v.zy.mobile.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyShare;
import com.v.zy.model.VZyShareWork;
import com.v.zy.other.AppSession;

import org.prilarex.mobile.ui.AVVirtualActivity;
import org.prilarex.mobile.ui.UiRunner;
import org.prilarex.mobile.ui.utils.VLayoutTag;

import me.homework.answers.R;

/**
 * The task page, a tab of the main screen: the score, the daily sign-in and the shares that earn
 * points once per channel (1 WeChat, 2 Moments, 3 QQ, 4 Qzone). It answers the QQ shares itself
 * and hears the WeChat ones through the 9022 event of WXEntryActivity.
 */
@VLayoutTag(R.layout.activity_job_set)
public class VZyJobSetActivity extends AVVirtualActivity implements IUiListener {
	/**
	 * Bound to the main looper, so posted score updates run on the UI thread whatever thread posts
	 * them.
	 */
	final Handler handler = new Handler(Looper.getMainLooper());
	/** False while a share is under way. */
	boolean canShare = true;
	TextView scoreText;
	TextView signInText;
	View signInButton;
	TextView wechatShareText;
	TextView momentsShareText;
	TextView qqShareText;
	TextView qzoneShareText;

	@Override
	protected void onViewReady() {
		scoreText = (TextView) findViewById(R.id.job_score);
		signInText = (TextView) findViewById(R.id.job_sign_in_state);
		signInButton = findViewById(R.id.job_sign_in);
		wechatShareText = (TextView) findViewById(R.id.job_wechat_state);
		momentsShareText = (TextView) findViewById(R.id.job_moments_state);
		qqShareText = (TextView) findViewById(R.id.job_qq_state);
		qzoneShareText = (TextView) findViewById(R.id.job_qzone_state);
		signInButton.setOnClickListener(new SignInClickListener(this));
		findViewById(R.id.job_wechat).setOnClickListener(new WechatShareListener(this));
		findViewById(R.id.job_moments).setOnClickListener(new MomentsShareListener(this));
		findViewById(R.id.job_qq).setOnClickListener(new ShareQqClickListener(this));
		findViewById(R.id.job_qzone).setOnClickListener(new ShareQzoneClickListener(this));
		// One listener serves all three events.
		JobSetEventListener events = new JobSetEventListener(this);
		addNotificationListener("9001", events);
		addNotificationListener("9021", events);
		addNotificationListener("9022", events);
		// Loads online data, which recordShare later reads for "share_points".
		AppContext.getService().loadOnlineData("h", new OnlineDataListener());
		refreshUser();
	}

	/** Shows the user's score, sign-in and rewarded shares, and asks the server for the score. */
	void refreshUser() {
		boolean loggedIn = AppContext.isLoggedIn();
		// Visible only when logged in and not yet signed in today, per AppContext.signedIn.
		signInButton.setVisibility(loggedIn && !AppContext.signedIn ? View.VISIBLE : View.GONE);
		signInText.setText(!loggedIn ? R.string.main_not_logged_in
				: AppContext.signedIn ? R.string.job_signed_in : R.string.job_sign_in_hint);
		TextView[] shareTexts = { wechatShareText, momentsShareText, qqShareText, qzoneShareText };
		// All four labels are reset first, so a channel missing from the work list reads as not
		// shared.
		for (TextView text : shareTexts) {
			text.setText(R.string.job_not_shared);
		}
		// A logged-out user sees an empty score, and no request is made.
		if (!loggedIn) {
			scoreText.setText("");
			return;
		}
		if (AppContext.getShareWorkList() != null) {
			for (VZyShareWork work : AppContext.getShareWorkList()) {
				markShared(work.getChannel());
			}
		}
		// A cached score is shown at once through the handler while the fresh one loads.
		if (AppContext.getUser().hasScore()) {
			handler.post(new ScoreTextUpdater(this));
		}
		AppContext.getService().loadScore("h", AppContext.getUser().getId(), new ScoreLoadListener(this));
	}

	/**
	 * Also sets AppContext's flag for the channel. A channel outside 1 to 4 changes nothing.
	 */
	private void markShared(int channel) {
		switch (channel) {
		case 1:
			AppContext.wechatShared = true;
			wechatShareText.setText(R.string.job_shared);
			break;
		case 2:
			AppContext.momentsShared = true;
			momentsShareText.setText(R.string.job_shared);
			break;
		case 3:
			AppContext.qqShared = true;
			qqShareText.setText(R.string.job_shared);
			break;
		case 4:
			AppContext.qzoneShared = true;
			qzoneShareText.setText(R.string.job_shared);
			break;
		}
	}

	int getScoreData() {
		// Returns 0 when logged out or when the user has no score.
		return AppContext.isLoggedIn() && AppContext.getUser().hasScore() ? AppContext.getUser().getScore() : 0;
	}

	void refreshScore(int score) {
		scoreText.setText(String.valueOf(score));
	}

	/** Records a finished share of the channel under way; the reward follows in ShareRewardTask. */
	void recordShare(VZyShare share) {
		if (!AppContext.isLoggedIn()) {
			// Without a login nothing is saved, and sharing is allowed again.
			canShare = true;
			return;
		}
		VZyShareWork work = new VZyShareWork();
		// The channel comes from AppSession.shareChannel, set when the share began.
		work.setChannel(AppSession.shareChannel);
		int points = AppSession.getInstance().onlineData.getInt("share_points");
		AppContext.getService().saveShare("h", share, work,
				new ShareResultListener(this, (UiRunner) getActivity(), work, points));
	}

	@Override
	public void onComplete(Object response) {
		if (AppContext.isLoggedIn()) {
			VZyShare share = new VZyShare();
			share.setUserId(AppContext.getUser().getId());
			share.setAppType(0);
			share.setShareType(AppSession.shareType);
			share.setClickTag(AppSession.clickTag);
			recordShare(share);
		} else {
			canShare = true;
		}
	}

	@Override
	public void onError(UiError error) {
		// A failed or cancelled share frees canShare so the user can try again.
		canShare = true;
		showToast(error.errorMessage);
	}

	@Override
	public void onCancel() {
		canShare = true;
	}
}
