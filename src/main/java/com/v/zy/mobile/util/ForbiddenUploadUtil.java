package com.v.zy.mobile.util;

/**
 * Whether the server forbids this user's uploads (login arg 6, register arg 1).
 */
public class ForbiddenUploadUtil {
	public static boolean forbidden;
}
