/*
 * Keeps the value read from a cursor row by the subclass's readValue, for queries that want a
 * single value.
 */
package org.prilarex.mobile.data.db;

import android.database.Cursor;

public abstract class AVDBSingleQueryReader implements IVDBQueryReader {
	private Object mValue;

	@Override
	public boolean read(int rowIndex, Cursor cursor) {
		// Each call overwrites mValue, so getValue returns the last row read, or null if no row
		// was read.
		mValue = readValue(cursor);
		return true;
	}

	public Object getValue() {
		return mValue;
	}

	protected abstract Object readValue(Cursor cursor);
}
