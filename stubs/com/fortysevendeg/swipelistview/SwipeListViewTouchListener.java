// Stand-in for the swipe list library's touch listener (not served by a registry): keeps which
// items are swiped open (the multi-select) and closes given positions.
package com.fortysevendeg.swipelistview;

import java.util.ArrayList;
import java.util.List;

public class SwipeListViewTouchListener {
	final SwipeListView listView;
	final ArrayList<Integer> opened = new ArrayList<Integer>();

	SwipeListViewTouchListener(SwipeListView listView) {
		this.listView = listView;
	}

	/** True while at least one item is swiped open (multi-select mode). */
	public boolean g() {
		return !opened.isEmpty();
	}

	/** Closes the given positions (after their items were deleted) and resets their swipe state. */
	public void a(List<Integer> positions) {
		for (Integer position : new ArrayList<Integer>(positions)) {
			close(position);
		}
	}

	/**
	 * Opens at once with no slide animation, unlike the swipe list library, which animates the
	 * row's front view.
	 */
	void open(int position) {
		if (!opened.contains(position)) {
			opened.add(position);
			listView.showOpened();
			if (listView.listener != null) {
				listView.listener.a(position, false);
			}
		}
	}

	void close(int position) {
		opened.remove(Integer.valueOf(position));
		listView.showOpened();
		if (listView.listener != null) {
			listView.listener.b(position, true);
		}
	}
}
