/*
 * Stand-in for the app's backend (its server can't be had): the state the handlers in
 * com.v.zy.server.handler read and change, held in memory and seeded from standin-data.json
 * (beside this file, copied onto the class path by the build).
 */
package com.v.zy.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.prilarex.model.VArrayModel;
import org.prilarex.model.VObjectModel;
import org.prilarex.model.serialize.json.VJSONSerializeFactory;

public class StandInState {
	private static StandInState instance;

	/** The state, loaded from the data file on first use. */
	public static synchronized StandInState get() {
		if (instance == null) {
			instance = new StandInState(readData());
		}
		return instance;
	}

	/** Drops all changes; the next get() starts again from the data file. */
	public static synchronized void reset() {
		instance = null;
	}

	private final VObjectModel data;

	private StandInState(String json) {
		data = (VObjectModel) VJSONSerializeFactory.getInstance().deserialize(json, new VObjectModel());
	}

	private static String readData() {
		InputStream in = StandInState.class.getResourceAsStream("standin-data.json");
		if (in == null) {
			throw new IllegalStateException("standin-data.json is not on the class path");
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			in.close();
			return new String(out.toByteArray(), "UTF-8");
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A top-level list of the data file, e.g. "grades". */
	public synchronized VArrayModel getList(String key) {
		return data.getArrayModel(key);
	}

	/** Replaces (or adds) a top-level list. */
	public synchronized void putList(String key, VArrayModel list) {
		data.put(key, list);
	}

	public synchronized VObjectModel getObject(String key) {
		return data.getObjectModel(key);
	}

	/** The account record (password, status, flags, book ids and the user) or null. */
	public synchronized VObjectModel findAccount(String account) {
		return findAccountBy("account", account);
	}

	/** The books whose ids the account lists. */
	public synchronized VArrayModel booksOf(VObjectModel account) {
		VArrayModel ids = account.getArrayModel("book_ids");
		VArrayModel books = data.getArrayModel("books");
		VArrayModel result = new VArrayModel();
		for (int i = 0; i < ids.getCount(); i++) {
			for (int j = 0; j < books.getCount(); j++) {
				if (books.getObjectModel(j).getLong("id") == ids.getLong(i)) {
					result.add(books.getObjectModel(j));
				}
			}
		}
		return result;
	}

	/** The items of a top-level list whose "user_id" is the given id. */
	public synchronized VArrayModel itemsOfUser(String key, long userId) {
		return itemsWhere(key, "user_id", userId);
	}

	/** Removes and returns the user's items of a top-level list: the server hands them on once. */
	public synchronized VArrayModel takeItemsOfUser(String key, long userId) {
		VArrayModel all = data.getArrayModel(key);
		VArrayModel taken = new VArrayModel();
		VArrayModel kept = new VArrayModel();
		for (int i = 0; i < all.getCount(); i++) {
			(all.getObjectModel(i).getLong("user_id") == userId ? taken : kept).add(all.getObjectModel(i));
		}
		data.put(key, kept);
		return taken;
	}

	/** The items of a top-level list whose field holds the given id. */
	public synchronized VArrayModel itemsWhere(String key, String field, long id) {
		return StandInLists.where(data.getArrayModel(key), field, id);
	}

	/** The item of a top-level list with the given "id", or null. */
	public synchronized VObjectModel findItem(String key, long id) {
		VArrayModel found = itemsWhere(key, "id", id);
		return found.getCount() == 0 ? null : found.getObjectModel(0);
	}

	/** The account whose field (e.g. "invite_code") holds the value, or null. */
	public synchronized VObjectModel findAccountBy(String field, String value) {
		VArrayModel accounts = data.getArrayModel("accounts");
		for (int i = 0; i < accounts.getCount(); i++) {
			VObjectModel a = accounts.getObjectModel(i);
			if (a.has(field) && a.getString(field).equals(value)) {
				return a;
			}
		}
		return null;
	}

	/** The account of the user with the id, or null. */
	public synchronized VObjectModel findAccountOfUser(long userId) {
		VArrayModel accounts = data.getArrayModel("accounts");
		for (int i = 0; i < accounts.getCount(); i++) {
			if (accounts.getObjectModel(i).getObjectModel("user").getLong("id") == userId) {
				return accounts.getObjectModel(i);
			}
		}
		return null;
	}

	public synchronized void addAccount(VObjectModel account) {
		data.getArrayModel("accounts").add(account);
	}

	/** One more than the highest user id. */
	public synchronized long nextUserId() {
		VArrayModel accounts = data.getArrayModel("accounts");
		long max = 0;
		for (int i = 0; i < accounts.getCount(); i++) {
			max = Math.max(max, accounts.getObjectModel(i).getObjectModel("user").getLong("id"));
		}
		return max + 1;
	}
}
