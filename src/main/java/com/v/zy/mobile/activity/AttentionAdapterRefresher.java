/*
 * Runnable that makes the followed-book list redraw from its current data by notifying the list's
 * adapter.
 */
package com.v.zy.mobile.activity;

import android.widget.BaseAdapter;

class AttentionAdapterRefresher implements Runnable
{

	final VZyMyAttendionBookActivity activity;
	AttentionAdapterRefresher(VZyMyAttendionBookActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * The adapter is cast to BaseAdapter, so the list must hold a BaseAdapter subclass or this
	 * throws ClassCastException.
	 */
	@Override
	public void run()
	{
		((BaseAdapter) activity.listView.getAdapter()).notifyDataSetChanged();
	}
}
