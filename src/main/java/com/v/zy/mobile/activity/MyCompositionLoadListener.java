/*
 * On success, appends the loaded hot words to the activity's hotWords and asks the list's adapter
 * to redraw, so repeated loads accumulate rather than replace.
 */
package com.v.zy.mobile.activity;

import android.widget.BaseAdapter;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.listener.AsyncRequestCallback;
import com.v.zy.model.VZyHotWordList;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

class MyCompositionLoadListener extends AsyncRequestCallback
{

	final VZyMyCompositionActivity activity;
	MyCompositionLoadListener(VZyMyCompositionActivity activity,UiRunner runner)
	{
		super(runner);
		this.activity = activity;
	}

	@Override
	protected void taskSucceed(VReqResultContext context)
	{
		LogUtils.e(context.getReqStr());
		VZyHotWordList hotWordList = context.getModelArg(0, new VZyHotWordList());
		// New words go after any earlier ones, so handling the same response twice lists its words
		// twice.
		activity.hotWords.addAll(hotWordList.getValues());
		((BaseAdapter) activity.listView.getAdapter()).notifyDataSetChanged();
	}
}
