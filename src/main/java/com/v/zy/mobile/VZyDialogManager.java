package com.v.zy.mobile;

import android.app.Dialog;

import java.util.ArrayList;

/**
 * Shows plain dialogs over one activity and dismisses those still open when it goes away.
 */
public class VZyDialogManager {
	private final ArrayList<Dialog> dialogs = new ArrayList<Dialog>();

	public void show(Dialog dialog) {
		dialogs.add(dialog);
		dialog.show();
	}

	void dismissAll() {
		for (Dialog dialog : dialogs) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
		dialogs.clear();
	}
}
