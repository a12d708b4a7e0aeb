// Stand-in for xUtils' LogUtils (com.lidroid.xutils, not served by a registry): the two calls the
// app makes, written to Android's log under one tag.
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {
	/**
	 * A fixed tag; xUtils derives it from the caller's class and method.
	 */
	private static final String TAG = "LogUtils";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
