/*
 * Ties the base activity lifecycle to three extras. initWxApi runs once after the base onCreate,
 * the analytics agent hears every resume and pause after the base class has handled it, and
 * dialogs are closed before the base onDestroy.
 */
package com.v.zy.mobile;

import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

import org.prilarex.mobile.ui.AVActivity;

/**
 * The app's activity base: reports each screen to the analytics agent, gives WXEntryActivity its
 * initWxApi hook and owns the screen's plain dialogs.
 */
public class AVUMActivity extends AVActivity {
	/**
	 * One manager per activity, created together with the activity itself.
	 */
	private final VZyDialogManager dialogManager = new VZyDialogManager(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initWxApi();
	}

	/** Called from onCreate; WXEntryActivity registers with WeChat here. */
	protected void initWxApi() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		dialogManager.dismissAll();
		super.onDestroy();
	}

	public VZyDialogManager getDialogManager() {
		return dialogManager;
	}
}
