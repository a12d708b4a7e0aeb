/*
 * Completes the registration of a new user. The device is located first, and the province, city
 * and county lists are then loaded in turn by their callbacks, which keep the chosen indexes. Any
 * tap on the complete button registers userInfo together with the current invite code. A login
 * state listener stays registered from onCreateComplete until onDestroy.
 */
package com.v.zy.mobile.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyCity;
import com.v.zy.model.VZyLocation;
import com.v.zy.model.VZyProvince;
import com.v.zy.model.VZyProvinceList;
import com.v.zy.model.VZyUser;

import me.homework.answers.R;

import org.prilarex.mobile.ui.utils.VLayoutTag;
import org.prilarex.utils.base.VParamKey;

/**
 * Registration of a new user (KEY_USER): its province, city and county come from the device's
 * location, an invite code is optional.
 */
@VLayoutTag(R.layout.account_complete_user)
public class VZyCompleteUserActivity extends AVUMActivity implements View.OnClickListener {
	public static final VParamKey KEY_USER = new VParamKey(null);
	/** Boolean: a login follows the registration. */
	public static final VParamKey KEY_LOGIN = new VParamKey(null);

	VZyUser userInfo;
	/**
	 * True only when KEY_LOGIN holds Boolean.TRUE. A missing or false value leaves it false.
	 */
	boolean loginFlag;
	/**
	 * Positions in the loaded province, city and county lists, set by the list callbacks.
	 */
	int provinceIndex;
	int cityIndex;
	int countyIndex;
	/** A checked invite code, or "". */
	String inviteCode = "";
	View inviteTipView;
	ImageView inviteStateImage;
	TextView completeButton;
	TextView locationText;
	private LoginStateListener stateListener;

	@Override
	protected void onCreateComplete() {
		userInfo = (VZyUser) getParam(KEY_USER);
		loginFlag = Boolean.TRUE.equals(getParam(KEY_LOGIN));
		inviteTipView = findViewById(R.id.complete_invite_tip);
		inviteStateImage = (ImageView) findViewById(R.id.complete_invite_state);
		completeButton = (TextView) findViewById(R.id.complete_button);
		locationText = (TextView) findViewById(R.id.complete_location);
		completeButton.setOnClickListener(this);
		((EditText) findViewById(R.id.complete_invite_code)).addTextChangedListener(new InviteCodeWatcher(this));
		stateListener = new LoginStateListener(this);
		// Added here and removed in onDestroy, so the listener does not outlive the activity.
		AppContext.addStateListener(stateListener);
		AppContext.locate(this);
	}

	@Override
	protected void onDestroy() {
		AppContext.removeStateListener(stateListener);
		super.onDestroy();
	}

	void loadProvinces() {
		AppContext.getService().getProvinceList("h", new ProvinceListCallback(this, this));
	}

	/**
	 * Shows the located province, city and district before fetching the cities of the province at
	 * index. That index must lie within list.
	 */
	void loadCities(VZyProvinceList list, int index) {
		VZyLocation location = AppContext.getLocation();
		locationText.setText(location.getProvince() + " " + location.getCity() + " " + location.getDistrict());
		VZyProvince province = list.get(index);
		AppContext.getService().getCityList("h", province.getId(), new CityListCallback(this, this, province));
	}

	void loadCounties(VZyCity city) {
		AppContext.getService().getCountyList("h", city.getId(), new CountyListCallback(this, this));
	}

	@Override
	public void onClick(View v) {
		// Registers whether or not a code was typed. An unchecked code leaves inviteCode as "".
		AppContext.getService().register("h", userInfo, inviteCode, new RegisterSuccessCallback(this, this));
	}
}
