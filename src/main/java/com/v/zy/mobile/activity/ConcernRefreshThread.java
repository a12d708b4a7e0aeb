/*
 * Thread whose only work is posting a ConcernNotifyRunnable to the activity's handler, which then
 * performs the list refresh.
 */
package com.v.zy.mobile.activity;

/**
 * 添加关注更新消息的简单处理
 * 
 */
class ConcernRefreshThread extends Thread {
	// 回调更新通知数据
	ConcernRefreshThread(VZyConcernListActivity activity) {
	  super();
	  this.activity = activity;
	}

	@Override
	public void run() {
		activity.handler.post(new ConcernNotifyRunnable(this));
	}

	final VZyConcernListActivity activity;

}
