/*
 * Runs on the job set activity's handler after a share succeeds. It marks the shared channel's
 * label and uses the AppContext flags to add the points once per channel. It then saves the score,
 * shows it and posts notification 9001.
 */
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
		// sum starts from the stored score and only grows when the channel's flag was still false.
		int sum = AppContext.getUser().getScore();
		// points are only added for the first share on each channel
		switch (listener.work.getChannel())
		{
		// Channels 1 to 4 each have their own label and flag; any other value changes no label and
		// leaves the score as is, though the score is still written back and notified.
		case 1:
			listener.activity.wechatShareText.setText("已分享");
			if(!AppContext.wechatShared)
			{
				sum = sum + listener.points;
				AppContext.wechatShared = true;
			}
			break;
		case 2:
			listener.activity.momentsShareText.setText("已分享");
			if(!AppContext.momentsShared)
			{
				sum = sum + listener.points;
				AppContext.momentsShared = true;
			}
			break;
		case 3:
			listener.activity.qqShareText.setText("已分享");
			if(!AppContext.qqShared)
			{
				sum = sum + listener.points;
				AppContext.qqShared = true;
			}
			break;
		case 4:
			listener.activity.qzoneShareText.setText("已分享");
			if(!AppContext.qzoneShared)
			{
				sum = sum + listener.points;
				AppContext.qzoneShared = true;
			}
			break;
		}
		// Example: score 10 and points 5 on a first channel-3 share gives 15; a second channel-3
		// share leaves 15 and only sets the label again.
		AppContext.getUser().setScore(sum);
		listener.activity.scoreText.setText(String.valueOf(AppContext.getUser().getScore()));
		listener.activity.postNotification("9001", null);
	}

}
