/*
 * Shows the splash layout, then leaves it for either the guide or the main screen. The delayed
 * task posted in onCreateComplete and a tap on the root view are the two ways out. The shared
 * jumped flag lets only the first of them start the next screen.
 */
package com.v.zy.mobile.activity;

import android.view.View;

import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.util.ClientInfo;

import me.homework.answers.R;

/**
 * The launcher's splash: after a short delay, or at once when tapped, it goes on to the guide on
 * the first run and to the main screen after that.
 */
public class VZyJumpActivity extends AVUMActivity {
	private final static long JUMP_DELAY = 2000;

	private boolean jumped;

	@Override
	protected void onSetupViews() {
		setContentView(R.layout.activity_jump);
	}

	@Override
	protected void onCreateComplete() {
		findViewById(R.id.jump_root).setOnClickListener(new SplashClickListener(this));
		postDelayed(new JumpDelayTask(this), JUMP_DELAY);
	}

	/** Runs once, whichever of the delay or the tap comes first. */
	void jumpToNext() {
		// A second call, from whichever of the tap or the delay comes later, returns here at once.
		// The finished check also stops a late delayed task from starting a screen after the
		// splash has already closed.
		if (jumped || isFinished()) {
			return;
		}
		jumped = true;
		if (ClientInfo.getInstance().isGuideShown()) {
			startNewActivity(VZyMainActivity.class);
		} else {
			startNewActivity(VZyGuidActivity.class);
		}
		finish();
	}

	private static class SplashClickListener implements View.OnClickListener {
		private final VZyJumpActivity activity;

		SplashClickListener(VZyJumpActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.runOnUiThread(new JumpStartTask(activity));
		}
	}
}
