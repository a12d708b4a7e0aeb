/*
 * Reads the current display metrics from the context's resources and returns the width and height
 * as a two-element array.
 */
package com.v.zy.mobile.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class ResUtil {
	/**
	 * The screen's width and height in pixels: [0] is the width, [1] the height.
	 */
	public static int[] getScreenSize(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return new int[] { dm.widthPixels, dm.heightPixels };
	}
}
