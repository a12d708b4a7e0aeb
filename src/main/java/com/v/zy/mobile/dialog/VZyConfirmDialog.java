/*
 * Shows a title and a message with OK and cancel buttons from the dialog_confirm layout. Both
 * buttons dismiss the dialog, and only OK may call the owner back. The owner is kept only if it
 * implements ConfirmListener, so any other object gives a dialog that calls nobody.
 */
package com.v.zy.mobile.dialog;

import android.view.View;
import android.widget.TextView;

import org.prilarex.mobile.ui.AVDialog;
import org.prilarex.mobile.ui.utils.VLayoutTag;

import me.homework.answers.R;

/**
 * A question with OK and cancel; OK calls the owner back. The 4-argument form with okOnly is a
 * notice with only OK.
 */
@VLayoutTag(R.layout.dialog_confirm)
public class VZyConfirmDialog extends AVDialog {
	/** The owner answering OK. */
	public interface ConfirmListener {
		void onConfirm();
	}

	private final ConfirmListener listener;
	private final String title;
	private final String message;
	private final boolean okOnly;

	public VZyConfirmDialog(ConfirmListener owner, String title, String message) {
		this(owner, title, message, false);
	}

	public VZyConfirmDialog(Object owner, String title, String message, boolean okOnly) {
		// An owner that is null or not a ConfirmListener leaves listener null, and OK then only
		// closes the dialog.
		this.listener = owner instanceof ConfirmListener ? (ConfirmListener) owner : null;
		this.title = title;
		this.message = message;
		this.okOnly = okOnly;
	}

	@Override
	protected void onViewReady() {
		((TextView) findViewById(R.id.confirm_title)).setText(title);
		((TextView) findViewById(R.id.confirm_message)).setText(message);
		findViewById(R.id.confirm_ok).setOnClickListener(new ButtonListener(this, true));
		View cancel = findViewById(R.id.confirm_cancel);
		cancel.setOnClickListener(new ButtonListener(this, false));
		// Cancel still gets its click listener; okOnly only hides it.
		cancel.setVisibility(okOnly ? View.GONE : View.VISIBLE);
	}

	private static class ButtonListener implements View.OnClickListener {
		private final VZyConfirmDialog dialog;
		private final boolean ok;

		ButtonListener(VZyConfirmDialog dialog, boolean ok) {
			this.dialog = dialog;
			this.ok = ok;
		}

		@Override
		public void onClick(View v) {
			// Dismissed first, so the dialog is already closing when onConfirm runs; in okOnly
			// mode OK only closes, even when a listener is set.
			dialog.dismissSelf();
			if (ok && !dialog.okOnly && dialog.listener != null) {
				dialog.listener.onConfirm();
			}
		}
	}
}
