package org.prilarex.mobile.data.db;

import android.database.Cursor;

/**
 * Reads the rows of a query one at a time.
 */
public interface IVDBQueryReader {
	/**
	 * @return true to go on with the next row, false to stop
	 */
	public boolean read(int rowIndex, Cursor cursor);
}
