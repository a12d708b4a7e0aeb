/*
 * Scroll listener for the concern list: when scrolling stops with the first item visible, it posts
 * notification 9039 through the activity.
 */
package com.v.zy.mobile.activity;

import android.widget.AbsListView;

/**
 * 添加关注更新消息的简单处理
 * 
 */
class ConcernListScrollListener implements AbsListView.OnScrollListener {

	ConcernListScrollListener(final VZyConcernListActivity a) {
		super();
		this.activity = a;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			// 获取第一个可见的位置来判断是否滑到顶部
			int top = view.getFirstVisiblePosition();
			if ((top) != 0) {
				return;
			} else {
				activity.postNotification("9039", null);
			}
		}
	}

	/**
	 * Only the idle transition matters here, so per-frame scroll events are ignored.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	final VZyConcernListActivity activity;

}
