/*
 * Drives the main screen's task page through sign-in and the four share buttons. Each test checks
 * the page labels, the user score in AppContext, and the score and shares list held by
 * StandInState. page() logs in user 1 and waits for the online data and the score. shareOnWechat
 * clicks a WeChat button, takes the intent that click starts and builds the chosen entry activity
 * with it, which delivers WeChat's answer. The answers the share classes give come from the static
 * fields WXAPIFactory.userAnswer and Tencent.userCancelsShare, so the @After method sets them back
 * to success.
 */
package com.v.zy.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.v.zy.mobile.AppContext;
import com.v.zy.other.AppSession;
import com.v.zy.server.StandInState;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.prilarex.model.VArrayModel;
import org.prilarex.model.VObjectModel;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import me.homework.answers.R;

/**
 * The task page of the main screen: sign-in, score and the shares for points, against the backend
 * stand-in and the WeChat and QQ stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class JobSetTest extends StandInAppTest {
	/**
	 * Runs after every test, so a cancel answer set in one test cannot carry into the next through
	 * these static fields.
	 */
	@After
	public void answerShares() {
		WXAPIFactory.userAnswer = BaseResp.ErrCode.ERR_OK;
		Tencent.userCancelsShare = false;
	}

	/**
	 * Reads the score that StandInState keeps for user 1's account, so a test can check the server
	 * side apart from what the screen shows.
	 */
	private static int standInScore() {
		return StandInState.get().findAccountOfUser(1).getObjectModel("user").getInt("score");
	}

	/** The page, logged in as the stand-in's user 1 (score 12, rewarded for Moments and Qzone). */
	private static VZyMainActivity page() throws InterruptedException {
		VZyMainActivity main = mainWithUser();
		// Waits for two things. The share buttons only toast while onlineData is null (see
		// withoutOnlineDataTheShareButtonsSaySo), and the score label must show the starting 12
		// before any click is made.
		await(() -> AppSession.getInstance().onlineData != null && "12".equals(text(main, R.id.job_score)));
		return main;
	}

	/** Clicks a WeChat share button and hands WeChat's answer to the entry activity it starts. */
	private static Activity shareOnWechat(Activity main, int button, Class<? extends Activity> entry)
			throws InterruptedException {
		main.findViewById(button).performClick();
		// The share click starts an activity and calls no WeChat code. Whichever entry class the
		// test passes, the started component must carry the WXEntryActivity name under the
		// me.homework.answers package.
		Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("me.homework.answers.wxapi.WXEntryActivity", answer.getComponent().getClassName());
		// setup() runs the entry's create path on the started intent, which gives it the answer
		// set in WXAPIFactory.userAnswer.
		return Robolectric.buildActivity(entry, answer).setup().get();
	}

	@Test
	public void signingInAddsOnePoint() throws Exception {
		VZyMainActivity main = page();
		main.findViewById(R.id.job_sign_in).performClick();
		// A sign-in adds one point: 12 becomes 13 on the task page, in AppContext's user and in
		// StandInState.
		await(() -> "已签到".equals(text(main, R.id.job_sign_in_state)));
		assertEquals(View.GONE, main.findViewById(R.id.job_sign_in).getVisibility());
		assertEquals("13", text(main, R.id.job_score));
		assertEquals(13, AppContext.getUser().getScore());
		assertEquals(13, standInScore());
		// main_score is awaited rather than asserted because it may change after the task page's
		// own score label.
		await(() -> "积分: 13".equals(text(main, R.id.main_score)));
	}

	@Test
	public void eachShareIsRecordedAndRewardedOncePerChannel() throws Exception {
		VZyMainActivity main = page();
		// Worked numbers: user 1 starts at 12 with Moments and Qzone already rewarded. The first
		// WeChat share adds 5 (17) and QQ adds 5 (22). Moments, Qzone and a second WeChat share
		// add nothing.
		assertEquals("已分享", text(main, R.id.job_moments_state));
		assertEquals("首次分享得积分", text(main, R.id.job_wechat_state));

		Activity entry = shareOnWechat(main, R.id.job_wechat, com.v.zy.wxapi.WXEntryActivity.class);
		assertTrue(entry.isFinishing());
		await(() -> "已分享".equals(text(main, R.id.job_wechat_state)));
		assertEquals("17", text(main, R.id.job_score));
		assertEquals(17, standInScore());

		// Moments was rewarded before; the variant's entry sends its own app type.
		shareOnWechat(main, R.id.job_moments, com.v.junior.wxapi.WXEntryActivity.class);
		// Moments brings no points, so no label changes to wait for; the size of the shares list
		// shows that the record has been stored.
		await(() -> StandInState.get().getList("shares").getCount() == 2);
		main.findViewById(R.id.job_qq).performClick();
		await(() -> "已分享".equals(text(main, R.id.job_qq_state)) && "22".equals(text(main, R.id.job_score)));
		main.findViewById(R.id.job_qzone).performClick();
		await(() -> StandInState.get().getList("shares").getCount() == 4);
		assertEquals(22, standInScore());

		// A repeated WeChat share is still recorded as the fifth share. Idling the main looper
		// lets any late score update run before the checks that the score stayed at 22.
		shareOnWechat(main, R.id.job_wechat, com.v.study.wxapi.WXEntryActivity.class);
		await(() -> StandInState.get().getList("shares").getCount() == 5);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(22, AppContext.getUser().getScore());
		assertEquals(22, standInScore());

		VArrayModel shares = StandInState.get().getList("shares");
		// Expected records in click order. Channels 1 to 4 are WeChat, Moments, QQ and Qzone.
		// app_type follows the entry class that took the answer (com.v.zy 0, com.v.junior 2,
		// com.v.study 1), and the QQ shares carry 0. click_tag is 0, 2, 1, 3 per channel, and
		// every task page share has share_type 6.
		int[] channels = { 1, 2, 3, 4, 1 };
		int[] appTypes = { 0, 2, 0, 0, 1 };
		int[] clickTags = { 0, 2, 1, 3, 0 };
		for (int i = 0; i < channels.length; i++) {
			assertEquals(channels[i], shares.getObjectModel(i).getInt("channel"));
			assertEquals(appTypes[i], shares.getObjectModel(i).getInt("app_type"));
			assertEquals(clickTags[i], shares.getObjectModel(i).getInt("click_tag"));
			assertEquals(6, shares.getObjectModel(i).getInt("share_type"));
		}
	}

	@Test
	public void aDialogShareAfterATaskPageShareCarriesItsOwnTypeAndTag() throws Exception {
		VZyMainActivity main = page();
		main.findViewById(R.id.job_qq).performClick();
		await(() -> StandInState.get().getList("shares").getCount() == 1);
		// The share dialog opened after a QQ task-page share must record its own values: channel 2
		// and click_tag 2 for Moments, and share_type 0 instead of the task page's 6.
		main.findViewById(R.id.main_share).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		shareOnWechat(main, R.id.share_moments, com.v.zy.wxapi.WXEntryActivity.class);
		await(() -> StandInState.get().getList("shares").getCount() == 2);
		VObjectModel share = StandInState.get().getList("shares").getObjectModel(1);
		assertEquals(2, share.getInt("channel"));
		assertEquals(2, share.getInt("click_tag"));
		assertEquals(0, share.getInt("share_type"));
	}

	@Test
	public void aShareAfterARelaunchIsSavedOnce() throws Exception {
		// Back leaves the app (finishing the main screen); it starts again in the same process.
		page().finish();
		// AppContext and AppSession are static and outlive the finished first screen. The share
		// made on the second screen must be stored exactly once.
		VZyMainActivity main = Robolectric.buildActivity(VZyMainActivity.class).setup().get();
		await(() -> "12".equals(text(main, R.id.job_score)));
		shareOnWechat(main, R.id.job_wechat, com.v.zy.wxapi.WXEntryActivity.class);
		await(() -> "已分享".equals(text(main, R.id.job_wechat_state)));
		assertEquals(1, StandInState.get().getList("shares").getCount());
	}

	@Test
	public void cancelledSharesAddNothing() throws Exception {
		VZyMainActivity main = page();
		// Both share paths are set to report a cancel. QQ needs no entry activity, so idling the
		// looper is enough to run its callback.
		WXAPIFactory.userAnswer = BaseResp.ErrCode.ERR_USER_CANCEL;
		Tencent.userCancelsShare = true;
		Activity entry = shareOnWechat(main, R.id.job_wechat, com.v.zy.wxapi.WXEntryActivity.class);
		assertTrue(entry.isFinishing());
		main.findViewById(R.id.job_qq).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// A cancelled share stores no record and leaves the score at 12. The WeChat label keeps
		// its first-share prompt.
		assertEquals(0, StandInState.get().getList("shares").getCount());
		assertEquals(12, standInScore());
		assertEquals("12", text(main, R.id.job_score));
		assertEquals("首次分享得积分", text(main, R.id.job_wechat_state));
	}

	@Test
	public void aLoggedOutWechatShareClosesItsEntry() throws Exception {
		// No user is saved, so the app is logged out, but the online data still loads.
		VZyMainActivity main = Robolectric.buildActivity(VZyMainActivity.class).setup().get();
		await(() -> AppSession.getInstance().onlineData != null);
		// Each entry class gets its own round. The share dialog is reopened before its WeChat
		// button is clicked, and the entry must finish with AppContext.sharing false.
		for (Class<? extends Activity> entry : Arrays.asList(com.v.zy.wxapi.WXEntryActivity.class,
				com.v.study.wxapi.WXEntryActivity.class)) {
			main.findViewById(R.id.main_share).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(shareOnWechat(main, R.id.share_wechat, entry).isFinishing());
			assertFalse(AppContext.sharing);
		}
		assertEquals(0, StandInState.get().getList("shares").getCount());
	}

	@Test
	public void withoutOnlineDataTheShareButtonsSaySo() throws Exception {
		// The app's server is down: nothing answers on its address.
		System.setProperty("zy.server.url", deadUrl());
		AppContext.init(RuntimeEnvironment.getApplication());
		try {
			VZyMainActivity main = Robolectric.buildActivity(VZyMainActivity.class).setup().get();
			int[] buttons = { R.id.job_wechat, R.id.job_moments, R.id.job_qq, R.id.job_qzone };
			for (int button : buttons) {
				ShadowToast.reset();
				main.findViewById(button).performClick();
				assertEquals("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。",
						ShadowToast.getTextOfLatestToast());
			}
			// None of the four buttons started an activity; each only showed the network toast.
			assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		} finally {
			System.setProperty("zy.server.url", server.getUrl());
		}
	}
}
