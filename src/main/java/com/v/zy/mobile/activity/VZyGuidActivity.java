/*
 * The first-run guide. It records the screen height, and the posted GuideLayoutRunnable runs after
 * the decor view is queued to draw. The start button records that the guide was shown, opens the
 * main screen and finishes this one.
 */
package com.v.zy.mobile.activity;

import android.view.View;

import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.util.ClientInfo;

import me.homework.answers.R;

/**
 * The first-run guide. Its start button marks the guide as shown and opens the main screen.
 */
public class VZyGuidActivity extends AVUMActivity {
	int statusBarHeight;
	/** The screen height, less the status bar once GuideLayoutRunnable has run. */
	int displayHeight;

	@Override
	protected void onSetupViews() {
		setContentView(R.layout.activity_guide);
	}

	@Override
	protected void onCreateComplete() {
		displayHeight = getResources().getDisplayMetrics().heightPixels;
		// Posted to the decor view so it runs later from the message queue, not during
		// onCreateComplete.
		getWindow().getDecorView().post(new GuideLayoutRunnable(this));
		findViewById(R.id.guide_start).setOnClickListener(new StartClickListener(this));
	}

	void startMain() {
		// Marked before leaving, so the next launch can skip the guide.
		ClientInfo.getInstance().setGuideShown(true);
		startNewActivity(VZyMainActivity.class);
		// Finishing removes the guide from the back stack, so Back from the main screen does not
		// return here.
		finish();
	}

	private static class StartClickListener implements View.OnClickListener {
		private final VZyGuidActivity activity;

		StartClickListener(VZyGuidActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.startMain();
		}
	}
}
