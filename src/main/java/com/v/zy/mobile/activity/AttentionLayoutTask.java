/*
 * Runnable that sets the swipe list's left offset from the first screen-size value minus the
 * delete button's measured width and a 20 px margin.
 */
package com.v.zy.mobile.activity;

import com.v.zy.mobile.util.ResUtil;

class AttentionLayoutTask implements Runnable
{

	final VZyMyAttendionBookActivity activity;
	AttentionLayoutTask(VZyMyAttendionBookActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		// measure(0, 0) passes UNSPECIFIED specs, so the button reports its natural width even
		// before layout has run.
		activity.deleteButton.measure(0, 0);
		// Example: with a first screen-size value of 1080 and a 200 px button, the offset is 1080
		// - 200 - 20 = 860.
		activity.listView.setOffsetLeft(ResUtil.getScreenSize(activity)[0] - activity.deleteButton.getMeasuredWidth() - 20);
	}
	
}
