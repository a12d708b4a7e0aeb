// Stand-in for the swipe list library's listener base (not served by a registry): the three
// callbacks the app overrides, each empty here.
package com.fortysevendeg.swipelistview;

public abstract class BaseSwipeListViewListener {
	/** A tap on the front view of the item at position. */
	public void a(int position) {
	}

	/** The item at position was swiped open. */
	public void a(int position, boolean toRight) {
	}

	/** The item at position was closed. */
	public void b(int position, boolean fromRight) {
	}
}
