/*
 * Checks from a background thread whether a remote picture can be downloaded, then reports the
 * result on the UI thread. The callback gets the address back only when the download returned
 * data.
 */
package com.v.zy.other;

import android.app.Activity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Loads pictures that other sites host, such as a QQ account's avatar.
 */
public class ExternalLinkHelper {
	public interface AvatarCallback {
		/** The avatar's address once it loaded, or "" when it can't be had. */
		void onAvatarLoaded(String url);
	}

	/**
	 * Fetches the avatar off the UI thread and answers the callback on the activity's UI thread.
	 */
	public static void loadAvatar(final Activity activity, final String url, final AvatarCallback callback) {
		new Thread() {
			@Override
			public void run() {
				String loaded = "";
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					// Each of the connect and read steps can take up to 10 seconds before it fails
					// with an exception.
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					// Only a 200 response counts; any other status leaves the failure result.
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						InputStream in = conn.getInputStream();
						byte[] buf = new byte[4096];
						int total = 0;
						int n;
						// The body is read to its end only to count the bytes, and nothing is
						// kept; a body of zero bytes counts as a failure.
						while ((n = in.read(buf)) != -1) {
							total += n;
						}
						in.close();
						if (total > 0) {
							loaded = url;
						}
					}
					conn.disconnect();
				} catch (Exception e) {
					loaded = "";
				}
				final String result = loaded;
				// The callback runs once on the activity's UI thread, whatever the outcome.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						callback.onAvatarLoaded(result);
					}
				});
			}
		}.start();
	}
}
