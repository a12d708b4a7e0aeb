/*
 * Builds its text from the point count given at construction once the view is ready, and closes
 * itself when OK is pressed; the dialog is its own click listener.
 */
package com.v.zy.mobile.dialog;

import android.view.View;
import android.widget.TextView;

import me.homework.answers.R;

import org.prilarex.mobile.ui.AVDialog;
import org.prilarex.mobile.ui.UiRunner;
import org.prilarex.mobile.ui.utils.VLayoutTag;

/**
 * Tells the user the upload is under review and how many points it earns once it passes.
 */
@VLayoutTag(R.layout.upload_remind_dialog)
public class VZyUploadRemindDialog extends AVDialog implements View.OnClickListener {
	private final int score;

	public VZyUploadRemindDialog(UiRunner owner, int score) {
		this.score = score;
	}

	@Override
	protected void onViewReady() {
		super.onViewReady();
		((TextView) findViewById(R.id.upload_remind_text)).setText("提交成功，正在审核中。审核通过后您将获得" + score + "积分");
		findViewById(R.id.upload_remind_ok).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		dismissSelf();
	}
}
