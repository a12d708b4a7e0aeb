/*
 * Resets the login state held in AppContext: the user, the cached user data, the book map, the
 * shared work list, the sign-in flag and the four share flags. It then posts notification 9021
 * with 1 through the activity so listeners can react.
 */
package com.v.zy.mobile.util;

import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyBook;

import org.prilarex.mobile.ui.AVActivity;

import java.util.HashMap;

/**
 * Logs the user out: the user, its cached data and its session flags go, and the screens hear the
 * new login state (9021, 1).
 */
public class VZyLogoutUtil {
	public static void logout(AVActivity activity) {
		AppContext.setUser(null);
		AppContext.getLocalCache().clearUser();
		AppContext.setBookMap(new HashMap<Long, VZyBook>());
		AppContext.setShareWorkList(null);
		AppContext.signedIn = false;
		AppContext.wechatShared = false;
		AppContext.momentsShared = false;
		AppContext.qqShared = false;
		AppContext.qzoneShared = false;
		activity.postNotification("9021", 1);
	}
}
