/*
 * Reads the app name, the WeChat and QQ app ids and the server address from string resources once,
 * in the constructor. The getters only return those stored values, so a later change to a resource
 * or to the property is not seen by an existing instance.
 */
package com.v.zy.mobile;

import android.content.Context;

import me.homework.answers.R;

/**
 * The app's settings, read from its resources (res/values/app_strings.xml). The server address
 * can be set for the host program with the system property "zy.server.url".
 */
public class VZyConfig {
	private final String appName;
	private final String wxAppId;
	private final String qqAppId;
	private final String serverUrl;

	public VZyConfig(Context context) {
		appName = context.getString(R.string.app_name);
		wxAppId = context.getString(R.string.wx_app_id);
		qqAppId = context.getString(R.string.qq_app_id);
		// The system property is used when it is set, and the server_url resource otherwise.
		serverUrl = System.getProperty("zy.server.url", context.getString(R.string.server_url));
	}

	public String getAppName() {
		return appName;
	}

	public String getWxAppId() {
		return wxAppId;
	}

	public String getQqAppId() {
		return qqAppId;
	}

	public String getServerUrl() {
		return serverUrl;
	}

	public int getNotificationIcon() {
		return R.drawable.notification_icon;
	}
}
