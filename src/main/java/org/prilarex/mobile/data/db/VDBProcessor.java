/*
 * Runs an IVDBProcessor on one SQLiteDatabase. Queries go through rawQuery, which binds text only,
 * so their args are turned into strings. Writes are compiled into statements, with args bound by
 * type. Booleans become 1 and 0 on both paths, so a flag written by insert matches one in a WHERE
 * clause.
 */
package org.prilarex.mobile.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * IVDBProcessor on one SQLiteDatabase. Arguments bind by type: null, integers, booleans (1/0),
 * floating point, byte[] and anything else as its text. Null args mean no arguments.
 */
public class VDBProcessor implements IVDBProcessor {
	private final SQLiteDatabase mDatabase;

	public VDBProcessor(SQLiteDatabase database) {
		mDatabase = database;
	}

	@Override
	public boolean select(String sql, Object[] args, IVDBQueryReader reader) {
		// A null args array is passed on as null, which rawQuery takes as no arguments.
		Cursor cursor = mDatabase.rawQuery(sql, toStrings(args));
		try {
			int row = 0;
			while (cursor.moveToNext()) {
				// The row count goes up before the stop check, so a reader that stops on the first
				// row still makes select return true.
				boolean more = reader.read(row, cursor);
				row++;
				if (!more) {
					break;
				}
			}
			return row > 0;
		} finally {
			// Cursors and statements are closed in finally blocks, so a reader that throws leaks
			// nothing.
			cursor.close();
		}
	}

	@Override
	public long insert(String sql, Object[] args) {
		SQLiteStatement statement = compile(sql, args);
		try {
			return statement.executeInsert();
		} finally {
			statement.close();
		}
	}

	@Override
	public int update(String sql, Object[] args) {
		SQLiteStatement statement = compile(sql, args);
		try {
			return statement.executeUpdateDelete();
		} finally {
			statement.close();
		}
	}

	@Override
	public long replace(String sql, Object[] args) {
		// REPLACE compiles like an INSERT, so it returns the row id that executeInsert gives.
		return insert(sql, args);
	}

	@Override
	public int delete(String sql, Object[] args) {
		// DELETE shares update's path and returns the number of rows changed.
		return update(sql, args);
	}

	@Override
	public boolean hasData(String sql, Object[] args) {
		Cursor cursor = mDatabase.rawQuery(sql, toStrings(args));
		try {
			// True exactly when the query has a first row; no row data is read.
			return cursor.moveToFirst();
		} finally {
			cursor.close();
		}
	}

	private SQLiteStatement compile(String sql, Object[] args) {
		SQLiteStatement statement = mDatabase.compileStatement(sql);
		if (args != null) {
			for (int i = 0; i < args.length; i++) {
				Object arg = args[i];
				// SQLite bind positions start at 1, so array element 0 binds to the first ?.
				int index = i + 1;
				if (arg == null) {
					statement.bindNull(index);
				} else if (arg instanceof Long || arg instanceof Integer || arg instanceof Short
						|| arg instanceof Byte) {
					statement.bindLong(index, ((Number) arg).longValue());
				} else if (arg instanceof Boolean) {
					statement.bindLong(index, (Boolean) arg ? 1 : 0);
				} else if (arg instanceof Double || arg instanceof Float) {
					statement.bindDouble(index, ((Number) arg).doubleValue());
				} else if (arg instanceof byte[]) {
					statement.bindBlob(index, (byte[]) arg);
				} else {
					// Any other type, such as a Character, binds as its toString text.
					statement.bindString(index, arg.toString());
				}
			}
		}
		return statement;
	}

	private static String[] toStrings(Object[] args) {
		if (args == null) {
			return null;
		}
		String[] strings = new String[args.length];
		for (int i = 0; i < args.length; i++) {
			Object arg = args[i];
			if (arg instanceof Boolean) {
				strings[i] = (Boolean) arg ? "1" : "0";
			} else {
				strings[i] = arg == null ? null : arg.toString();
			}
		}
		return strings;
	}
}
