/*
 * Clicks each entry of the main screen and checks which screen it starts, or which dialog or popup
 * it shows. It also follows logout through its confirm dialog, sends advice to StandInState, and
 * times the first-start tip. StandInAppTest resets the user and the backend state before each
 * test, so every test starts logged out.
 */
package com.v.zy.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.dialog.VZyGlobalTipDialog;
import com.v.zy.mobile.util.ClientInfo;
import com.v.zy.server.StandInState;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.prilarex.model.VArrayModel;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import me.homework.answers.R;

/**
 * The main screen's entries, against the backend stand-in on a free port of this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class MainEntriesTest extends StandInAppTest {
	@Test
	public void eachEntryOpensItsScreenOrDialog() throws Exception {
		// No user is saved here; these entries open without a login.
		VZyMainActivity main = Robolectric.buildActivity(VZyMainActivity.class).setup().get();
		main.findViewById(R.id.main_about).performClick();
		assertEquals(VZyAboutActivity.class.getName(), started(main));
		main.findViewById(R.id.main_advice).performClick();
		assertEquals(VZyAdviceFragmentActivity.class.getName(), started(main));
		main.findViewById(R.id.main_sweep).performClick();
		assertEquals(VZySweepActivity.class.getName(), started(main));

		main.findViewById(R.id.main_share).performClick();
		// The share dialog appears only after the main looper runs, so its title and WeChat button
		// are checked after idling.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("分享到", text(main, R.id.share_title));
		assertNotNull(main.findViewById(R.id.share_wechat));

		main.findViewById(R.id.main_popup).performClick();
		ShadowPopupMenu popup = shadowOf(ShadowPopupMenu.getLatestPopupMenu());
		// The popup has two items; the one at index 1 opens the about screen, just as the about
		// entry does.
		assertEquals(2, ShadowPopupMenu.getLatestPopupMenu().getMenu().size());
		popup.getOnMenuItemClickListener().onMenuItemClick(ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(1));
		assertEquals(VZyAboutActivity.class.getName(), started(main));

		VZyAboutActivity about = Robolectric.buildActivity(VZyAboutActivity.class).setup().get();
		about.findViewById(R.id.about_terms).performClick();
		assertEquals(VZyTermOfServiceActivity.class.getName(), started(about));
	}

	@Test
	public void logoutClearsTheUserOnlyWhenConfirmed() throws Exception {
		VZyMainActivity main = mainWithUser();
		main.findViewById(R.id.main_personal).performClick();
		assertEquals(VZyPersonalInfoActivity.class.getName(), started(main));

		main.findViewById(R.id.main_logout).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The screen records 3 in dialogType when the logout confirm dialog is up.
		assertEquals(3, main.dialogType);
		assertEquals("您确定退出当前账号吗?", text(main, R.id.confirm_message));
		main.findViewById(R.id.confirm_cancel).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Cancelling removes the dialog, so its OK button can no longer be found, and the user
		// stays logged in.
		assertNull(main.findViewById(R.id.confirm_ok));
		assertTrue(AppContext.isLoggedIn());

		main.findViewById(R.id.main_logout).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.confirm_ok).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Confirming clears the user in memory and in the local cache and empties the book map.
		// The labels then show the logged-out text and the personal entry is hidden.
		assertNull(AppContext.getUser());
		assertFalse(AppContext.getLocalCache().hasUser());
		assertTrue(AppContext.getBookMap().isEmpty());
		assertEquals("未登录", text(main, R.id.main_user));
		assertEquals("未登录", text(main, R.id.job_sign_in_state));
		assertEquals(View.GONE, main.findViewById(R.id.main_personal).getVisibility());
	}

	@Test
	public void adviceSentReachesTheStandIn() throws Exception {
		// Logging in as user 1 makes the advice record carry user_id 1.
		mainWithUser();
		VZyAdviceFragmentActivity advice = Robolectric.buildActivity(VZyAdviceFragmentActivity.class).setup().get();
		advice.findViewById(R.id.advice_send).performClick();
		// Sending empty text is refused with a toast before any request is made.
		assertEquals("请输入你的意见", ShadowToast.getTextOfLatestToast());

		advice.adviceText.setText("希望多一些英语答案");
		advice.findViewById(R.id.advice_send).performClick();
		// The advice screen finishes only after the send completes, so the StandInState record can
		// be read once it is finishing.
		await(advice::isFinishing);
		assertEquals("提交成功，谢谢你的反馈", ShadowToast.getTextOfLatestToast());
		VArrayModel advices = StandInState.get().getList("advices");
		assertEquals(1, advices.getCount());
		assertEquals("希望多一些英语答案", advices.getObjectModel(0).getString("content"));
		assertEquals(1, advices.getObjectModel(0).getLong("user_id"));
	}

	@Test
	public void tipShowsOnTheFirstStartOnly() throws Exception {
		Robolectric.buildActivity(VZyMainActivity.class).setup();
		assertNull(ShadowDialog.getLatestDialog());
		// No dialog appears at once. After TIP_DELAY milliseconds of looper time the tip dialog
		// shows, and ClientInfo records that it was shown.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VZyMainActivity.TIP_DELAY));
		assertTrue(ShadowDialog.getLatestDialog() instanceof VZyGlobalTipDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(ClientInfo.getInstance().isTipShown());

		ShadowDialog.getLatestDialog().findViewById(R.id.tip_close).performClick();
		// Resetting ShadowDialog makes the later null prove that the second start showed nothing;
		// otherwise the first tip would still count as the latest dialog.
		ShadowDialog.reset();
		Robolectric.buildActivity(VZyMainActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(VZyMainActivity.TIP_DELAY));
		assertNull(ShadowDialog.getLatestDialog());
	}
}
