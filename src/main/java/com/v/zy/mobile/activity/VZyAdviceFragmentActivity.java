/*
 * The feedback screen. It stores the advice field, and the send view's click is handled by
 * AdviceSendListener, which reads adviceText from this activity.
 */
package com.v.zy.mobile.activity;

import android.widget.EditText;

import com.v.zy.mobile.AVUMActivity;

import org.prilarex.mobile.ui.utils.VLayoutTag;

import me.homework.answers.R;

/**
 * The feedback form: the advice typed here is sent to the server.
 */
@VLayoutTag(R.layout.activity_advice)
public class VZyAdviceFragmentActivity extends AVUMActivity {
	EditText adviceText;

	@Override
	protected void onCreateComplete() {
		adviceText = (EditText) findViewById(R.id.advice_content);
		findViewById(R.id.advice_send).setOnClickListener(new AdviceSendListener(this));
	}
}
