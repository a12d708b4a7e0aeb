/*
 * Runnable that advances the jump screen by calling its jumpToNext when run.
 */
package com.v.zy.mobile.activity;

class JumpDelayTask implements Runnable
{

	final VZyJumpActivity activity;
	JumpDelayTask(VZyJumpActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.jumpToNext();
	}
}
