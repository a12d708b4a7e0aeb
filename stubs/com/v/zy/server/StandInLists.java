/*
 * Stand-in for the app's backend: list queries the book, concern and homework handlers share
 * over the lists of StandInState.
 */
package com.v.zy.server;

import org.prilarex.model.VArrayModel;
import org.prilarex.model.VObjectModel;

public class StandInLists {
	public static final int PAGE_SIZE = 200;

	/** The items whose field holds value. */
	public static VArrayModel where(VArrayModel all, String field, long value) {
		VArrayModel result = new VArrayModel();
		for (int i = 0; i < all.getCount(); i++) {
			VObjectModel item = all.getObjectModel(i);
			if (item.has(field) && item.getLong(field) == value) {
				result.add(item);
			}
		}
		return result;
	}

	/** The items whose two fields hold the two values. */
	public static VArrayModel where(VArrayModel all, String field1, long value1, String field2, long value2) {
		return where(where(all, field1, value1), field2, value2);
	}

	/** The list without the items whose two fields hold the two values. */
	public static VArrayModel without(VArrayModel all, String field1, long value1, String field2, long value2) {
		VArrayModel result = new VArrayModel();
		for (int i = 0; i < all.getCount(); i++) {
			VObjectModel item = all.getObjectModel(i);
			if (item.getLong(field1) != value1 || item.getLong(field2) != value2) {
				result.add(item);
			}
		}
		return result;
	}

	/** The items of page (from 1) of PAGE_SIZE items. */
	public static VArrayModel page(VArrayModel all, int page) {
		VArrayModel result = new VArrayModel();
		for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < all.getCount() && i < page * PAGE_SIZE; i++) {
			result.add(all.getObjectModel(i));
		}
		return result;
	}

	/** The books the user follows ("concerns": user_id, book_id). */
	public static VArrayModel concernedBooks(StandInState state, long userId) {
		VArrayModel concerns = where(state.getList("concerns"), "user_id", userId);
		VArrayModel result = new VArrayModel();
		for (int i = 0; i < concerns.getCount(); i++) {
			VObjectModel book = state.findItem("books", concerns.getObjectModel(i).getLong("book_id"));
			if (book != null) {
				result.add(book);
			}
		}
		return result;
	}
}
