/*
 * Keeps one process-wide session object, plus static fields that record the kind, the clicked
 * button and the channel of the share under way. The share launchers set the channel, and
 * getShareContent turns the loaded online data into the bundle that the QQ and Qzone share calls
 * take.
 */
package com.v.zy.other;

import android.os.Bundle;

import java.util.ArrayList;

import org.prilarex.model.VObjectModel;

/**
 * What the app holds for the running session: the online data the server hands out (the share
 * content and the points a share earns) and the share under way.
 */
public class AppSession {
	/** Kind of the share under way (6 = the task page's ad share). */
	public static int shareType;
	/** Which share button was clicked (0 WeChat, 1 QQ, 2 Moments, 3 Qzone); sent with the finished share. */
	public static int clickTag;
	/** Channel of the share under way: 1 WeChat, 2 Moments, 3 QQ, 4 Qzone. */
	public static int shareChannel;

	/**
	 * Created lazily on the first getInstance call; the method is synchronized, so concurrent
	 * first calls still get a single instance.
	 */
	private static AppSession instance;

	/** The online data from the server; null until it has been loaded. */
	public VObjectModel onlineData;

	public static synchronized AppSession getInstance() {
		if (instance == null) {
			instance = new AppSession();
		}
		return instance;
	}

	/** The share content for QQ, or for Qzone (which takes its images as a list). */
	public Bundle getShareContent(boolean qzone) {
		// Needs onlineData loaded first; while it is still null, the first getString call throws
		// NullPointerException.
		Bundle content = new Bundle();
		content.putString("title", onlineData.getString("share_title"));
		content.putString("summary", onlineData.getString("share_content"));
		content.putString("targetUrl", onlineData.getString("share_url"));
		// The same share_image value goes in as a one-element list for Qzone and as a single
		// string for QQ, under the same "imageUrl" key.
		if (qzone) {
			ArrayList<String> images = new ArrayList<String>();
			images.add(onlineData.getString("share_image"));
			content.putStringArrayList("imageUrl", images);
		} else {
			content.putString("imageUrl", onlineData.getString("share_image"));
		}
		return content;
	}
}
