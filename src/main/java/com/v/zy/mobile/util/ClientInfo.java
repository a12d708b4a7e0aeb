package com.v.zy.mobile.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.v.zy.mobile.VZyApplication;

/**
 * What this installation remembers between starts (whether the one-time tip was shown).
 */
public class ClientInfo {
	private static final ClientInfo instance = new ClientInfo();

	public static ClientInfo getInstance() {
		return instance;
	}

	private SharedPreferences prefs() {
		return VZyApplication.getInstance().getSharedPreferences("client_info", Context.MODE_PRIVATE);
	}

	public boolean isTipShown() {
		return prefs().getBoolean("tip_shown", false);
	}

	public void setTipShown(boolean shown) {
		prefs().edit().putBoolean("tip_shown", shown).commit();
	}
}
