/*
 * Handles a tap on the app notification by opening the message screen in a new task, but only for
 * a signed-in user; otherwise the broadcast is dropped.
 */
package com.v.zy.mobile.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.activity.VZyMessageActivity;

public class VZyNotificationReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context ctx, Intent intent) {
		if (AppContext.isLoggedIn()) {
			Intent messageIntent = new Intent(ctx, VZyMessageActivity.class);
			messageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			ctx.startActivity(messageIntent);
		}
	}
}
