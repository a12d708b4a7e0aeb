/*
 * Drives the account screens against the StandInServer through Robolectric. It covers a QQ login
 * of a known account, of a frozen one and of an unknown one that goes on to registration, and then
 * edits to the user's profile. Each test first changes the account held in StandInState, then
 * clicks through the screens and waits with await until the reply is shown. The PlaceGeocoder
 * shadow and the shadowed LocationManager supply the device position, so the registration screen's
 * region comes from the test's own address. The static main field lets openQqLogin hand the main
 * screen to the first test, which reads it after the login has finished.
 */
package com.v.zy.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;

import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyLocation;
import com.v.zy.model.VZyMessage;
import com.v.zy.model.VZyUser;
import com.v.zy.server.StandInState;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.prilarex.model.VObjectModel;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import me.homework.answers.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AccountTest.PlaceGeocoder.class)
public class AccountTest extends BooksTestBase {
	/**
	 * Clears the logged-in user and initialises AppContext again, so no login from an earlier test
	 * carries over. JUnit runs the superclass's resetState before this method, so the server state
	 * is fresh as well.
	 */
	@Before
	public void resetApp() {
		AppContext.setUser(null);
		AppContext.init(RuntimeEnvironment.getApplication());
	}

	/** The device's geocoder: every place is the one a test names. */
	@Implements(Geocoder.class)
	public static class PlaceGeocoder {
		/**
		 * Static and set by the test that needs a location. If it is not set, getFromLocation
		 * returns a list that holds one null.
		 */
		static Address place;

		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			// Ignores the coordinates and maxResults: any lookup yields exactly this one address.
			return Collections.singletonList(place);
		}
	}

	/** The seeded QQ account: the QQ SDK stand-in's open id for this app. */
	private static final String QQ_OPEN_ID = "11119054B0583D2096310908CC23E873";

	/**
	 * Set by openQqLogin so that a test can still check the main screen after the login activity
	 * has finished.
	 */
	private static VZyMainActivity main;

	/**
	 * Taps the main screen's QQ button, builds the login activity the app asked for, and taps the
	 * QQ button there. The reply is not awaited, so each caller waits for what it expects: the
	 * screen finishing, a toast, or the registration screen.
	 */
	private static VZyOtherLoginActivity openQqLogin() throws Exception {
		main = Robolectric.buildActivity(VZyMainActivity.class).setup().get();
		main.findViewById(R.id.main_qq_login).performClick();
		VZyOtherLoginActivity login = next(VZyOtherLoginActivity.class);
		login.findViewById(R.id.other_login_qq).performClick();
		return login;
	}

	@Test
	public void qqLoginOfAKnownAccountLogsIn() throws Exception {
		VZyOtherLoginActivity login = openQqLogin();
		// The login activity finishes only after the login reply has been handled, so the checks
		// below see the logged-in user.
		await(login::isFinishing);

		assertEquals(6, AppContext.getUser().getId());
		assertEquals("QQ同学", AppContext.getUser().getNickname());
		assertTrue(AppContext.directUpload);
		assertTrue(AppContext.getBookMap().containsKey(102L));
		// The task page behind hears of the login (9021) and leaves its logged-out state.
		await(() -> !"未登录".equals(textOf(main.findViewById(R.id.job_sign_in_state))));
	}

	@Test
	public void frozenQqAccountShowsItsMessage() throws Exception {
		// Sets status 1 on the seeded account before the login. The test then expects the
		// frozen-account toast and no login.
		StandInState.get().findAccount(QQ_OPEN_ID).put("status", 1);
		VZyOtherLoginActivity login = openQqLogin();
		await(() -> "你的帐号检测异常，已被冻结!".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(AppContext.isLoggedIn());
		// Unlike after a successful login, the login activity is not finished.
		assertFalse(login.isFinishing());
	}

	@Test
	public void unknownQqAccountRegistersWithItsLocatedRegionAndInviteCode() throws Exception {
		// Changes the stored account name so that this open id no longer leads to a login; the
		// test expects the app to go to registration.
		StandInState.get().findAccount(QQ_OPEN_ID).put("account", "another");
		Context app = RuntimeEnvironment.getApplication();
		// The permission, an enabled GPS provider and a last known fix let the registration screen
		// read a position. PlaceGeocoder then turns that fix into the address set below.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(23.13);
		fix.setLongitude(113.36);
		shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		Address address = new Address(Locale.CHINA);
		address.setAdminArea("广东省");
		address.setLocality("广州市");
		address.setSubLocality("天河区");
		PlaceGeocoder.place = address;

		VZyOtherLoginActivity login = openQqLogin();
		VZyCompleteUserActivity register = next(VZyCompleteUserActivity.class);
		await(() -> register.userInfo.hasCountyId());
		assertEquals("广东省 广州市 天河区", textOf(register.findViewById(R.id.complete_location)));
		// Each id extends its parent's by two digits: 广东省 is 44, 广州市 is 4401 and 天河区 is 440106.
		assertEquals(44, register.userInfo.getProvinceId());
		assertEquals(4401, register.userInfo.getCityId());
		assertEquals(440106, register.userInfo.getCountyId());

		// Moved to a district that Shenzhen's county list doesn't name: its first county is taken.
		VZyLocation moved = new VZyLocation();
		moved.setProvince("广东省");
		moved.setCity("深圳市");
		moved.setDistrict("福田区");
		// The open registration screen picks up the location set in AppContext without being
		// restarted.
		AppContext.setLocation(moved);
		await(() -> register.userInfo.getCountyId() == 440305);
		assertEquals(4403, register.userInfo.getCityId());

		EditText code = (EditText) register.findViewById(R.id.complete_invite_code);
		code.setText("ZY2015XX");
		// A code the server rejects: the state image appears with the regist_no drawable, the tip
		// shows, and the button offers to register without a code.
		await(() -> register.inviteStateImage.getVisibility() == View.VISIBLE);
		assertEquals(R.drawable.regist_no_ic, shadowOf(register.inviteStateImage.getDrawable()).getCreatedFromResId());
		assertEquals(View.VISIBLE, register.inviteTipView.getVisibility());
		assertEquals("没有邀请码  完成注册", textOf(register.findViewById(R.id.complete_button)));
		// With a valid code the button loses its prefix, the image switches to regist_ok and the
		// tip is hidden.
		code.setText("ZY2015AB");
		await(() -> "完成注册".equals(textOf(register.findViewById(R.id.complete_button))));
		assertEquals(R.drawable.regist_ok_ic, shadowOf(register.inviteStateImage.getDrawable()).getCreatedFromResId());
		assertEquals(View.GONE, register.inviteTipView.getVisibility());

		register.completeButton.performClick();
		await(login::isFinishing);
		assertTrue(register.isFinishing());
		VObjectModel account = StandInState.get().findAccount(QQ_OPEN_ID);
		VObjectModel stored = account.getObjectModel("user");
		// The stored province and city are the short names, and the county is 南山区 rather than the
		// 福田区 of the moved location, because it follows the chosen id 440305.
		assertEquals(1, account.getLong("inviter_id"));
		assertEquals("广东", stored.getString("province"));
		assertEquals("深圳", stored.getString("city"));
		assertEquals("南山区", stored.getString("county"));
		// The default nickname is "QQ" followed by the first six characters of the open id.
		assertEquals("QQ" + QQ_OPEN_ID.substring(0, 6), stored.getString("nickname"));
		assertEquals(stored.getLong("id"), AppContext.getUser().getId());
		// The open id is kept as the account in the Account preferences.
		assertEquals(QQ_OPEN_ID, login.getSharedPreferences("Account", Context.MODE_PRIVATE).getString("account", null));
		VZyMessage welcome = AppContext.getMessageStore().getMessages(stored.getLong("id")).get(0);
		assertEquals("恭喜注册成功!", welcome.getTitle());
	}

	@Test
	public void profileEditsChangeTheUserInTheAppAndOnTheServer() throws Exception {
		logIn();
		VZyUser me = AppContext.getUser();
		VZyPersonalInfoActivity info = Robolectric.buildActivity(VZyPersonalInfoActivity.class).setup().get();
		((EditText) info.findViewById(R.id.personal_nickname)).setText("明明");
		info.findViewById(R.id.personal_nickname_save).performClick();
		((EditText) info.findViewById(R.id.personal_real_name)).setText("王小明");
		info.findViewById(R.id.personal_real_name_save).performClick();
		info.findViewById(R.id.personal_sex_female).performClick();
		// Each save sends its own request, so the wait covers all three fields whatever order the
		// replies come back in.
		await(() -> me.hasSex() && me.hasRealName() && "明明".equals(me.getNickname()));

		assertEquals("王小明", me.getRealName());
		// The female button stores sex 0, and the screen shows 女 for it.
		assertEquals(0, me.getSex());
		assertEquals("女", textOf(info.findViewById(R.id.personal_sex)));
		// The server copy is found through user id 1, the id that logIn saved.
		VObjectModel stored = StandInState.get().findAccountOfUser(1).getObjectModel("user");
		assertEquals("明明", stored.getString("nickname"));
		assertEquals("王小明", stored.getString("real_name"));
		assertEquals(0, stored.getInt("sex"));
	}
}
