/*
 * Hides the soft keyboard for an activity or a single view.
 */
package org.prilarex.mobile.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard; a missing view is ignored.
 */
public class SoftKeyboardUtils {
	public static void hide(Activity activity) {
		View view = activity.getCurrentFocus();
		if (view == null && activity.getWindow() != null) {
			// With nothing focused, the decor view's window token is used instead; peekDecorView
			// can be null, and hide(View) ignores that.
			view = activity.getWindow().peekDecorView();
		}
		hide(view);
	}

	public static void hide(View view) {
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			// Flag 0 hides the keyboard however it was opened.
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
}
