// Stand-in for the outside analytics agent, which can't be had: it keeps each call as the app's own u.aly records
// (an ai for an event, an ag with the time between a page's onResume and onPause), in memory under one session
// key. Nothing is sent anywhere.
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import u.aly.ag;
import u.aly.ai;
import u.aly.bp;

public final class MobclickAgent {
	private static final bp records = new bp();
	/**
	 * One session key for the whole process, where the real agent starts a new session after the
	 * app stays paused a while.
	 */
	private static final String session = String.valueOf(System.currentTimeMillis());
	private static final Map<String, Long> resumed = new HashMap<String, Long>();

	private MobclickAgent() {
	}

	public static synchronized void onResume(Context context) {
		resumed.put(context.getClass().getName(), SystemClock.elapsedRealtime());
	}

	public static synchronized void onPause(Context context) {
		String page = context.getClass().getName();
		Long start = resumed.remove(page);
		if (start != null) {
			new ag(page, new HashMap(), SystemClock.elapsedRealtime() - start, 1).a(records, session);
		}
	}

	public static synchronized void onEvent(Context context, String eventId) {
		new ai(eventId, new HashMap()).a(records, session);
	}

	/** The records kept so far. */
	public static synchronized bp getRecords() {
		return records;
	}
}
