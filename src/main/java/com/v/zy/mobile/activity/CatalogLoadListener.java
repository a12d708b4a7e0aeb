/*
 * Callback for the catalog request of the add-answer screen. On success it logs the raw request
 * string between rule lines, reads the VZyCatalog from arg 0 and hands it to the activity's
 * onCatalogLoaded.
 */
package com.v.zy.mobile.activity;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.listener.AsyncRequestCallback;
import com.v.zy.model.VZyCatalog;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;

class CatalogLoadListener extends AsyncRequestCallback
{

	final VZyAddBookAnswerWorkActivity activity;
	CatalogLoadListener(VZyAddBookAnswerWorkActivity activity,UiRunner runner)
	{
		super(runner);
		this.activity = activity;
	}

	@Override
	public void taskStarted()
	{
		// Keeps the base class start behaviour unchanged.
		super.taskStarted();
	}

	@Override
	protected void taskSucceed(VReqResultContext context)
	{
		LogUtils.e("---------------------------------------------------------");
		LogUtils.e(context.getReqStr());
		LogUtils.e("---------------------------------------------------------");
		VZyCatalog catalog = context.getModelArg(0,new VZyCatalog());
		activity.onCatalogLoaded(catalog);
	}
}
