/*
 * Static getters for the display's size in pixels, taken from the context's resources.
 */
package org.prilarex.mobile.ui.utils;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public class ScreenSize {
	public static int getWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
}
