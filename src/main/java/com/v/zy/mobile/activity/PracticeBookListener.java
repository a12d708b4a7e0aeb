/*
 * When a book request started from a message succeeds, opens the practice page for the returned
 * VZyBook. It packs the book into VParams under KEY_BOOK and starts VZyPracticePageActivity from
 * the message screen.
 */
package com.v.zy.mobile.activity;

import android.content.Intent;

import com.v.zy.mobile.listener.AsyncRequestCallback;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyMessage;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;
import org.prilarex.utils.base.VParams;

class PracticeBookListener extends AsyncRequestCallback
{

	final VZyMessageActivity activity;
	final VZyMessage message;
	PracticeBookListener(VZyMessageActivity activity,UiRunner runner,VZyMessage message)
	{
		super(runner);
		this.activity = activity;
		this.message = message;
	}

	@Override
	protected void taskSucceed(VReqResultContext context)
	{
		VZyBook book = context.getModelArg(0,new VZyBook());
		message.getBookId();
		Intent intent;
		// This is the same launch path the followed-books list uses, so the practice page gets its
		// book the same way from either screen.
		VParams param = activity.putParam(VZyPracticePageActivity.KEY_BOOK,book);
		intent = activity.createIntent(VZyPracticePageActivity.class, param);
		activity.startActivity(intent);
	}
}
