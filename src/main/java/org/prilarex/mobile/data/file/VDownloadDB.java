/*
 * SQLite table that maps each downloaded URL to the local path of its file. Reads and writes are
 * synchronized on the instance, so pool threads don't touch the table at once.
 */
package org.prilarex.mobile.data.file;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.prilarex.mobile.data.db.AVDBOperator;
import org.prilarex.mobile.data.db.AVDBSingleQueryReader;

/**
 * Remembers which local file holds each downloaded URL.
 */
public class VDownloadDB extends AVDBOperator {

	public VDownloadDB(Context context) {
		// Database "v_download", schema version 1.
		super(context, "v_download", 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// url is the primary key, so each URL has at most one path.
		db.execSQL("CREATE TABLE IF NOT EXISTS download (url TEXT PRIMARY KEY, path TEXT NOT NULL)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * @return the stored path of the URL, or null
	 */
	public synchronized String getPath(String url) {
		AVDBSingleQueryReader reader = new AVDBSingleQueryReader() {
			@Override
			protected Object readValue(Cursor cursor) {
				// Column 0 is the path, the only column the query selects.
				return cursor.getString(0);
			}
		};
		getProcessor().select("SELECT path FROM download WHERE url=?", new Object[] { url }, reader);
		return (String) reader.getValue();
	}

	public synchronized void savePath(String url, String path) {
		// Because url is the primary key, REPLACE overwrites an earlier path for the same URL.
		getProcessor().replace("REPLACE INTO download (url, path) VALUES (?, ?)",
				new Object[] { url, path });
	}
}
