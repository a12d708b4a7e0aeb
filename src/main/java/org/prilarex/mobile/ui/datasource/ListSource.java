/*
 * Supplies an ItemAdapter with its UI runner, a row count per parent view, and the holder for each
 * row.
 */
package org.prilarex.mobile.ui.datasource;

import android.view.View;

import org.prilarex.mobile.ui.ItemHolder;
import org.prilarex.mobile.ui.UiRunner;

public interface ListSource {

	public UiRunner getUiRunner();

	public int getCount(View parent);

	public ItemHolder createItem(View parent, int position, int viewType);

}
