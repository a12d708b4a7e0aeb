/*
 * Swipe-list callback for the followed-books screen. The one-argument override opens the practice
 * page for the book at the given position. The two-argument overrides read the touch listener's
 * g() result, switch the delete button label and the delete panel, and keep multiChoiceMode in
 * step. The b override also drops its position from selectedPositions before checking the mode.
 */
package com.v.zy.mobile.activity;

import android.content.Intent;
import android.view.View;

import com.fortysevendeg.swipelistview.BaseSwipeListViewListener;
import com.v.zy.model.VZyBook;

import org.prilarex.utils.base.VParams;

class AttentionSwipeListener extends BaseSwipeListViewListener
{

	final VZyMyAttendionBookActivity activity;
	AttentionSwipeListener(VZyMyAttendionBookActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void a(int position)// 点击事件
	{
		// position indexes activity.books directly, so the list rows and books must stay in the
		// same order.
		VZyBook book = activity.books.get(position);
		// 跳转到课本习题界面传递过去的是当前点击的课本
		VParams param = activity.putParam(VZyPracticePageActivity.KEY_BOOK,book);
		Intent intent = activity.createIntent(VZyPracticePageActivity.class, param);
		activity.startActivity(intent);
	}

	@Override
	public void a(int position, boolean isChanged)
	{
		boolean isMultiChoice = activity.listView.getTouchListener().g();// 是否是多选模式
		// The label shows the cancel text while multi-choice is on and the delete text otherwise.
		activity.deleteButton.setText(isMultiChoice ? "取消" : "删除");
		// This override only turns the panel on; hiding it happens in b.
		if (isMultiChoice)
		{
			activity.multiChoiceMode = true;
			activity.deletePanel.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void b(int position, boolean isChanged)
	{
		// Passing an Integer object calls remove(Object); a bare int would call remove(int) and
		// drop whatever entry sits at that index instead.
		activity.selectedPositions.remove(Integer.valueOf(position));// 必须转成对象
		boolean isMultiChoice = activity.listView.getTouchListener().g();// 是否是多选模式
		activity.deleteButton.setText(isMultiChoice ? "取消" : "删除");
		// 在多选模式下
		if (isMultiChoice)
		{
			activity.multiChoiceMode = true;
			activity.deletePanel.setVisibility(View.VISIBLE);
		} else
		{
			// Leaving multi-choice resets the flag and hides the delete panel.
			activity.multiChoiceMode = false;
			activity.deletePanel.setVisibility(View.GONE);
		}
	}
}
