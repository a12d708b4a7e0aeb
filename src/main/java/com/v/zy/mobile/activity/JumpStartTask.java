/*
 * Runnable that, like JumpDelayTask, only calls the jump screen's jumpToNext.
 */
package com.v.zy.mobile.activity;

class JumpStartTask implements Runnable
{

	final VZyJumpActivity activity;
	JumpStartTask(VZyJumpActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		activity.jumpToNext();
	}

}
