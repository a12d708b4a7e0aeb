/*
 * A plain platform Dialog whose title, layout and close button are all set up in the constructor,
 * so it is ready to show as soon as it is built; CloseListener holds the dialog and dismisses it
 * on click.
 */
package com.v.zy.mobile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import me.homework.answers.R;

/**
 * The one-time tip of how the app works, closed with its button.
 */
public class VZyGlobalTipDialog extends Dialog {
	public VZyGlobalTipDialog(Context context) {
		super(context);
		setTitle(R.string.tip_title);
		setContentView(R.layout.dialog_global_tip);
		findViewById(R.id.tip_close).setOnClickListener(new CloseListener(this));
	}

	private static class CloseListener implements View.OnClickListener {
		private final Dialog dialog;

		CloseListener(Dialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.dismiss();
		}
	}
}
