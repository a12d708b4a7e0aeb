/*
 * Maps query columns onto a model, in order, as select's row reader. A list of marks says which
 * field each column fills; an Integer followed by an Object[] opens a child model that reads the
 * next columns. An object model reads only the first row, and a list model adds one object item
 * per row.
 */
package org.prilarex.mobile.data.db;

import android.database.Cursor;

import org.prilarex.model.IVModel;
import org.prilarex.model.VFieldGetter;
import org.prilarex.utils.base.VBaseValue;

/**
 * Fills a model from query rows, the reverse of VDBModelSetter: column i goes to the field whose
 * mark is modelFields[i], and an Integer followed by an Object[] is a child model filled from the
 * columns that follow. An object model takes the first row; a list model gets one item per row.
 * NULL columns are left unset.
 */
public class VDBModelGetter implements IVDBQueryReader {
	private final IVModel mModel;
	private final Object[] mModelFields;

	public VDBModelGetter(IVModel model, Object[] modelFields) {
		mModel = model;
		mModelFields = modelFields;
	}

	@Override
	public boolean read(int rowIndex, Cursor cursor) {
		if (mModel.isObject()) {
			// Returning false makes select stop after this row, so later rows never touch an
			// object model.
			fill(mModel, mModelFields, cursor, 0);
			return false;
		}
		// Each list item is an object model marked by its row index, and it is assigned under that
		// index.
		IVModel item = mModel.createModel(true, rowIndex, true);
		fill(item, mModelFields, cursor, 0);
		mModel.assignField(VFieldGetter.create(rowIndex, item));
		return true;
	}

	/**
	 * @return the next column to read
	 */
	private int fill(IVModel model, Object[] modelFields, Cursor cursor, int column) {
		int len = modelFields.length;
		for (int i = 0; i < len; i++) {
			if (!(modelFields[i] instanceof Integer)) {
				continue;
			}
			int mark = (Integer) modelFields[i];
			// A mark followed by an Object[] makes a child that reads the following columns and
			// returns where it stopped. For {1, 2, 3, {4, 5}}, marks 1 and 2 read columns 0 and 1,
			// and child 3 reads columns 2 and 3 and returns 4.
			if (i < len - 1 && modelFields[i + 1] instanceof Object[]) {
				IVModel child = model.createModel(false, mark, true);
				column = fill(child, (Object[]) modelFields[i + 1], cursor, column);
				model.assignField(VFieldGetter.create(mark, null, child));
				// The loop stops after a child, so a child group must come last in its list.
				break;
			}
			// A column is used only by a plain mark; NULL and blob columns still use up their
			// column but leave the field unset.
			Object value = readColumn(cursor, column++);
			if (value != null) {
				model.assignField(VFieldGetter.create(mark, null, value));
			}
		}
		return column;
	}

	private static Object readColumn(Cursor cursor, int column) {
		switch (cursor.getType(column)) {
		case Cursor.FIELD_TYPE_INTEGER:
			return VBaseValue.packLong(cursor.getLong(column));
		case Cursor.FIELD_TYPE_FLOAT:
			return VBaseValue.packDouble(cursor.getDouble(column));
		case Cursor.FIELD_TYPE_STRING:
			return cursor.getString(column);
		default:
			return null;
		}
	}
}
