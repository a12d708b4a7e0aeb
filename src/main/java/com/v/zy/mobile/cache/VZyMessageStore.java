/*
 * Keeps messages in an SQLite table as JSON text, one row per message tagged with a user id and a
 * notifier flag. addMessage and addNotifierMessage both funnel into save, which serializes the
 * model and inserts a row. getMessages reads one user's rows back in reverse insertion order and
 * rebuilds each row as a VZyMessage. The helper opens the database lazily on the first read or
 * write.
 */
package com.v.zy.mobile.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.v.zy.model.VZyMessage;
import com.v.zy.model.VZyMessageList;
import com.v.zy.model.VZyNotifierMessage;

import org.prilarex.model.IVModel;
import org.prilarex.model.serialize.json.VJSONSerializeFactory;

/**
 * The user's messages: those the server sends at login and the notices the app writes itself
 * (notifier messages), kept as JSON rows in the database file "vzy_message".
 */
public class VZyMessageStore extends SQLiteOpenHelper {
	public VZyMessageStore(Context context) {
		super(context, "vzy_message", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS message (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id LONG, notifier INTEGER, content TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void addMessage(VZyMessage message) {
		// A message with no user id is stored under user 0, so getMessages(0) returns it; notifier
		// 0 marks messages that came from the server.
		save(message.hasUserId() ? message.getUserId() : 0L, 0, message);
	}

	public void addNotifierMessage(VZyNotifierMessage message) {
		// Same fallback to user 0, with notifier 1 to mark the notices the app writes itself.
		save(message.hasUserId() ? message.getUserId() : 0L, 1, message);
	}

	private void save(long userId, int notifier, IVModel message) {
		getWritableDatabase().execSQL("INSERT INTO message (user_id, notifier, content) VALUES (?, ?, ?)",
				new Object[] { userId, notifier, VJSONSerializeFactory.getInstance().serialize(message) });
	}

	/** Both kinds for the user, newest first. */
	public VZyMessageList getMessages(long userId) {
		VZyMessageList list = new VZyMessageList();
		// Because id is AUTOINCREMENT, ordering by id descending puts the most recently saved row
		// first.
		Cursor cursor = getReadableDatabase().rawQuery("SELECT content FROM message WHERE user_id=? ORDER BY id DESC",
				new String[] { String.valueOf(userId) });
		try {
			while (cursor.moveToNext()) {
				list.add((VZyMessage) VJSONSerializeFactory.getInstance().deserialize(cursor.getString(0), new VZyMessage()));
			}
		} finally {
			// Closed in finally so the cursor is released even when deserializing a row throws.
			cursor.close();
		}
		return list;
	}
}
