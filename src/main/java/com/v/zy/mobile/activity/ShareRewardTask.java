package com.v.zy.mobile.activity;

import com.v.zy.mobile.AppContext;

class ShareRewardTask implements Runnable
{

	final ShareResultListener listener;
	ShareRewardTask(ShareResultListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void run()
	{
		// This stays unchanged for a repeat share or for a channel outside 1 to 4.
		int sum = AppContext.getUser().getScore();
		// points are only added for the first share on each channel
		switch (listener.work.getChannel())
		{
		case 1:
			listener.activity.channel1ShareText.setText("已分享");
			if(!AppContext.channel1Shared)
			{
				sum = sum + listener.points;
				AppContext.channel1Shared = true;
			}
			break;
		case 2:
			listener.activity.channel2ShareText.setText("已分享");
			if(!AppContext.channel2Shared)
			{
				sum = sum + listener.points;
				AppContext.channel2Shared = true;
			}
			break;
		case 3:
			listener.activity.channel3ShareText.setText("已分享");
			if(!AppContext.channel3Shared)
			{
				sum = sum + listener.points;
				AppContext.channel3Shared = true;
			}
			break;
		case 4:
			listener.activity.channel4ShareText.setText("已分享");
			if(!AppContext.channel4Shared)
			{
				sum = sum + listener.points;
				AppContext.channel4Shared = true;
			}
			break;
		}
		// For example, score 10 and points 5 on a first channel 2 share give 15. A second share
		// there keeps 15. The score is written and 9001 is sent in every case.
		AppContext.getUser().setScore(sum);
		listener.activity.scoreText.setText(String.valueOf(AppContext.getUser().getScore()));
		listener.activity.postNotification("9001", null);
	}

}
