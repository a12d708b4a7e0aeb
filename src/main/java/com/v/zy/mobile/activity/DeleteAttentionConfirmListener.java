/*
 * Dialog button handler that turns the followed-book rows chosen in the list into concern records
 * for the current user. It sends them in one delete request and passes the matching books on to
 * DeleteAttentionResultListener.
 */
package com.v.zy.mobile.activity;

import android.content.DialogInterface;

import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyBookList;
import com.v.zy.model.VZyConcern;
import com.v.zy.model.VZyConcernList;

class DeleteAttentionConfirmListener implements DialogInterface.OnClickListener
{

	final VZyMyAttendionBookActivity activity;
	DeleteAttentionConfirmListener(VZyMyAttendionBookActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		VZyConcernList concerns = new VZyConcernList();
		VZyBookList books = new VZyBookList();
		// Each selected position must still index activity.books; a stale position throws
		// IndexOutOfBoundsException.
		for(int i : activity.selectedPositions)
		{
			VZyConcern concern = new VZyConcern();
			concern.setUid(AppContext.getUser().getId());
			concern.setBookId(activity.books.get(i).getId());
			concerns.add(concern);
			// Books are collected alongside the concerns, so the result handler removes the same
			// books that were sent.
			books.add(activity.books.get(i));
		}
		// The activity is passed as the UiRunner for the result callback.
		AppContext.getService().deleteConcerns("h",concerns, new DeleteAttentionResultListener(this, activity, books));
	}
}
