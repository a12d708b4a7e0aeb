/*
 * Reads and writes two boolean flags in the private shared preferences named client_info, through
 * one shared instance. Each call fetches the preferences from the application afresh. An unset
 * flag reads as false, so a fresh install shows both the guide and the tip.
 */
package com.v.zy.mobile.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.v.zy.mobile.VZyApplication;

/**
 * What this installation remembers between starts (whether the guide and the one-time tip were
 * shown).
 */
public class ClientInfo {
	private static final ClientInfo instance = new ClientInfo();

	public static ClientInfo getInstance() {
		return instance;
	}

	private SharedPreferences prefs() {
		return VZyApplication.getInstance().getSharedPreferences("client_info", Context.MODE_PRIVATE);
	}

	public boolean isGuideShown() {
		return prefs().getBoolean("guide_shown", false);
	}

	public void setGuideShown(boolean shown) {
		// commit writes synchronously, so the flag is on disk before the call returns.
		prefs().edit().putBoolean("guide_shown", shown).commit();
	}

	public boolean isTipShown() {
		return prefs().getBoolean("tip_shown", false);
	}

	public void setTipShown(boolean shown) {
		prefs().edit().putBoolean("tip_shown", shown).commit();
	}
}
