/*
 * Runnable that shows the logged-in user's current score in the activity's score text view.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.AppContext;

class ScoreTextUpdater implements Runnable
{

	final VZyJobSetActivity activity;
	ScoreTextUpdater(VZyJobSetActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.scoreText.setText(String.valueOf(AppContext.getUser().getScore()));		
	}
	
}
