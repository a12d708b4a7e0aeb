/*
 * Posts a fixed reply notification saying the submitted book was received and an answer is being
 * sought. It also stores the same text as a message for the signed-in user. Tapping the
 * notification sends a broadcast to VZyNotificationReceiver instead of opening a screen directly.
 */
package com.v.zy.mobile.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyMessage;

import org.prilarex.utils.VTimeUtil;

public class VZyNotificationUtil {
	private static final String CHANNEL_ID = "vzy";

	public static void showNotification(Context context, NotificationManager nm) {
		int icon = AppContext.config.getNotificationIcon(); 
		String tickerText = "作业小互回复"; 
		long when = System.currentTimeMillis(); 
		CharSequence contentText = "您提交的书我们已经收到并已经开始去寻找答案了。请您耐心等待，找到答案后我们会第一时间进行上传的";
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent across calls, and
		// newer Android releases require a mutability flag such as FLAG_IMMUTABLE.
		PendingIntent contentIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, VZyNotificationReceiver.class), 
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		Notification.Builder builder = new Notification.Builder(context);
		if (Build.VERSION.SDK_INT >= 26) {
			// Since Android 8 a notification shows only on a channel.
			nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, tickerText, NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		}
		Notification notification = builder.setSmallIcon(icon).setTicker(tickerText)
				.setWhen(when).setDefaults(Notification.DEFAULT_SOUND).setAutoCancel(true)
				.setContentTitle(tickerText).setContentText(contentText).setContentIntent(contentIntent).build();

		 // With a fixed id, each new notification replaces any one still shown.
		 int notificationId = 1;
		 nm.notify(notificationId, notification); 
		 VZyMessage message = new VZyMessage();
		 message.setType(0);
		 // A signed-in user is required here, since the user's id is read without a check.
		 message.setUserId(AppContext.getUser().getId());
		 message.setTitle(tickerText);
		 message.setContent(contentText.toString());
		 message.setTime(VTimeUtil.getTimeMillis());
		 AppContext.getMessageStore().addMessage(message);
	}
}
