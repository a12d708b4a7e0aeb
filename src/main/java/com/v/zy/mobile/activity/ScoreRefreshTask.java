/*
 * Runnable that feeds the job set activity's getScoreData result into refreshScore, reaching the
 * activity through the thread that posted it.
 */
package com.v.zy.mobile.activity;

class ScoreRefreshTask implements Runnable
{

	final ScoreRefreshThread thread;
	ScoreRefreshTask(ScoreRefreshThread thread)
	{
		this.thread = thread;
	}

	@Override
	public void run()
	{
		thread.activity.refreshScore( thread.activity.getScoreData());
	}

}
