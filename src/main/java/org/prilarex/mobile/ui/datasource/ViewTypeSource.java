/*
 * List source with several row layouts; view types count from 0 up to getViewTypeCount.
 */
package org.prilarex.mobile.ui.datasource;

import android.view.View;

/**
 * A ListSource whose items come in several view types.
 */
public interface ViewTypeSource extends ListSource {

	/**
	 * Must be below getViewTypeCount.
	 */
	public int getViewType(View parent, int position);

	public int getViewTypeCount(View parent);

}
