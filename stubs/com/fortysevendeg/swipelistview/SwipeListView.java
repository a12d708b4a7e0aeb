// Stand-in for the swipe list library's list view (not served by a registry): a ListView whose
// rows open to the left by a swipe (a row slides so that offsetLeft pixels of it stay visible),
// close by a swipe back or a tap, and report a tap on a closed row as a click.
package com.fortysevendeg.swipelistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

public class SwipeListView extends ListView {
	BaseSwipeListViewListener listener;
	private final SwipeListViewTouchListener touchListener = new SwipeListViewTouchListener(this);
	private int offsetLeft;
	private float downX;
	private int downPosition = INVALID_POSITION;

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSwipeListViewListener(BaseSwipeListViewListener listener) {
		this.listener = listener;
	}

	public SwipeListViewTouchListener getTouchListener() {
		return touchListener;
	}

	public void setOffsetLeft(int offsetLeft) {
		this.offsetLeft = offsetLeft;
		showOpened();
	}

	/** The positions now swiped open, in the order they were opened. */
	public java.util.List<Integer> getOpenedPositions() {
		return touchListener.opened;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// super.onTouchEvent is never called, so the list doesn't scroll by touch and rows don't
		// follow the finger; the library scrolls the list and slides a row's front view while it
		// is dragged.
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
			return true;
		case MotionEvent.ACTION_UP:
			int position = downPosition;
			downPosition = INVALID_POSITION;
			if (position == INVALID_POSITION) {
				return true;
			}
			float dx = ev.getX() - downX;
			int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
			boolean open = touchListener.opened.contains(position);
			if (dx < -slop && !open) {
				touchListener.open(position);
			} else if (open && dx > -slop) {
				touchListener.close(position);
			} else if (Math.abs(dx) <= slop && listener != null) {
				listener.a(position);
			}
			return true;
		default:
			return true;
		}
	}

	@Override
	protected void layoutChildren() {
		super.layoutChildren();
		showOpened();
	}

	/** Slides the visible rows: open ones to the left, the rest back in place. */
	void showOpened() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			boolean open = touchListener.opened.contains(getFirstVisiblePosition() + i);
			child.setTranslationX(open ? -Math.max(0, getWidth() - offsetLeft) : 0);
		}
	}
}
