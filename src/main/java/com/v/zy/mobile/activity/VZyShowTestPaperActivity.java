/*
 * Shows the name of the test paper passed in under KEY_TEST_PAPER. The param must be set and must
 * be a VZyTestPaper, as the cast requires.
 */
package com.v.zy.mobile.activity;

import android.widget.TextView;

import com.v.zy.mobile.AVUMActivity;
import com.v.zy.model.VZyTestPaper;

import me.homework.answers.R;

import org.prilarex.mobile.ui.utils.VLayoutTag;
import org.prilarex.utils.base.VParamKey;

/**
 * Shows a test paper (KEY_TEST_PAPER).
 */
@VLayoutTag(R.layout.account_test_paper)
public class VZyShowTestPaperActivity extends AVUMActivity {
	public static final VParamKey KEY_TEST_PAPER = new VParamKey(null);

	@Override
	protected void onCreateComplete() {
		VZyTestPaper paper = (VZyTestPaper) getParam(KEY_TEST_PAPER);
		((TextView) findViewById(R.id.test_paper_name)).setText(paper.getName());
	}
}
