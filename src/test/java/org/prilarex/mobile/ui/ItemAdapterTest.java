/*
 * Checks that ItemAdapter builds ListView rows from a data source. The source gives the count and
 * creates an ItemHolder per view type. Each holder's VLayoutTag picks the layout it fills, and
 * onPositionSet writes its position into text1. Source makes positions 0 and 3 headers with a
 * two-line layout, so a row has text2 only when it is a header. The plain ListSource yields a
 * single view type. The recycling check hands a row's view back for another position.
 */
package org.prilarex.mobile.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.prilarex.mobile.ui.adapter.ItemAdapter;
import org.prilarex.mobile.ui.datasource.ListSource;
import org.prilarex.mobile.ui.datasource.ViewTypeSource;
import org.prilarex.mobile.ui.utils.VLayoutTag;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = UiApplication.class)
public class ItemAdapterTest {
	@VLayoutTag(android.R.layout.simple_list_item_1)
	static class RowHolder extends ItemHolder {
		@Override
		public void onPositionSet(int position) {
			((TextView) findViewById(android.R.id.text1)).setText("row " + position);
		}
	}

	@VLayoutTag(android.R.layout.simple_list_item_2)
	static class HeaderHolder extends RowHolder {
	}

	/** Every third row is a header. */
	static class Source implements ViewTypeSource {
		final UiRunner runner;

		Source(UiRunner runner) {
			this.runner = runner;
		}

		public UiRunner getUiRunner() {
			return runner;
		}

		public int getCount(View parent) {
			return 5;
		}

		public ItemHolder createItem(View parent, int position, int viewType) {
			return viewType == 1 ? new HeaderHolder() : new RowHolder();
		}

		public int getViewType(View parent, int position) {
			// With a count of 5, positions 0 and 3 are headers (type 1), and 1, 2 and 4 are plain
			// rows (type 0).
			return position % 3 == 0 ? 1 : 0;
		}

		public int getViewTypeCount(View parent) {
			return 2;
		}
	}

	private static String text(View row) {
		return ((TextView) row.findViewById(android.R.id.text1)).getText().toString();
	}

	@Test
	public void fillsListFromSourceWithViewTypes() {
		AVActivity activity = Robolectric.buildActivity(AVActivityTest.HostActivity.class).setup()
				.get();
		ListView list = new ListView(activity);
		// The activity serves as the UiRunner that the source returns.
		ItemAdapter adapter = new ItemAdapter(new Source(activity), list);
		list.setAdapter(adapter);
		// populateItems lays out the rows without a real screen, so getChildAt reaches all five.
		shadowOf(list).populateItems();

		assertEquals(5, list.getChildCount());
		assertEquals("row 0", text(list.getChildAt(0)));
		assertNotNull(list.getChildAt(0).findViewById(android.R.id.text2));
		assertEquals("row 4", text(list.getChildAt(4)));
		assertNull(list.getChildAt(4).findViewById(android.R.id.text2));

		View recycled = list.getChildAt(1);
		// Rows 1 and 2 are both type 0, so the adapter returns the same view with its holder, and
		// its text is rewritten to row 2.
		assertSame(recycled, adapter.getView(2, recycled, list));
		assertEquals("a reused view keeps its holder", "row 2", text(recycled));
	}

	@Test
	public void plainListSourceFillsRowsOfOneType() {
		AVActivity activity = Robolectric.buildActivity(AVActivityTest.HostActivity.class).setup()
				.get();
		ListSource plain = new ListSource() {
			public UiRunner getUiRunner() {
				return activity;
			}

			public int getCount(View parent) {
				return 3;
			}

			public ItemHolder createItem(View parent, int position, int viewType) {
				return new RowHolder();
			}
		};
		ListView list = new ListView(activity);
		ItemAdapter adapter = new ItemAdapter(plain, list);
		list.setAdapter(adapter);
		shadowOf(list).populateItems();
		// A ListSource without the view-type methods gives exactly one view type.
		assertEquals(1, adapter.getViewTypeCount());
		assertEquals(3, list.getChildCount());
		assertEquals("row 2", text(list.getChildAt(2)));
	}
}
