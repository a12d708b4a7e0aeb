/*
 * Keeps every dialog it shows for one activity so that all of them can be dismissed together. The
 * window token is read from the activity's decor view when show is called, so it is only set once
 * that view is attached to a window.
 */
package com.v.zy.mobile;

import android.app.Activity;
import android.app.Dialog;
import android.view.WindowManager;

import java.util.ArrayList;

/**
 * Shows plain dialogs over one activity and dismisses those still open when it goes away.
 */
public class VZyDialogManager {
	private final ArrayList<Dialog> dialogs = new ArrayList<Dialog>();
	private final Activity activity;

	VZyDialogManager(Activity activity) {
		this.activity = activity;
	}

	/** Shows the dialog in this activity's window, even one built on the application context. */
	public void show(Dialog dialog) {
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.token = activity.getWindow().getDecorView().getWindowToken();
		params.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
		dialogs.add(dialog);
		dialog.show();
	}

	void dismissAll() {
		for (Dialog dialog : dialogs) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
		// Clearing drops the references to every dialog, shown or already closed, so the list
		// doesn't grow from one call to the next.
		dialogs.clear();
	}
}
