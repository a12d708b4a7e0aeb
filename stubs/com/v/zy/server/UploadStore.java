/*
 * Stand-in for the app's backend: where the uploads go. Received files are copied into DIR and
 * the records that name them (apply books, catalogs, questions) are top-level lists of
 * StandInState (APPLY_BOOKS, "catalogs", "questions"). An apply book is a new book or a catalog
 * sent for review (by the catalog's id, with catalog_info), named by its book.
 */
package com.v.zy.server;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.prilarex.comm.VFileData;
import org.prilarex.model.VArrayModel;
import org.prilarex.model.VObjectModel;
import org.prilarex.model.serialize.json.VJSONSerializeFactory;

public class UploadStore {
	/**
	 * The apply books under review are the homework sync's upload states of state 0 ({user_id,
	 * state, item}), the item being the apply book.
	 */
	public static final String APPLY_BOOKS = "upload_states";
	public static final File DIR = new File(System.getProperty("java.io.tmpdir"), "standin-uploads");

	/** Copies a received file into DIR and gives its stored name. */
	public static String save(VFileData file, String key) throws IOException {
		DIR.mkdirs();
		File stored = File.createTempFile("upload-", "-" + key + ".jpg", DIR);
		Files.copy(file.getFile().toPath(), stored.toPath(), StandardCopyOption.REPLACE_EXISTING);
		return stored.getName();
	}

	/** Adds item (an apply book) to the user's apply books under review. */
	public static void apply(StandInState state, long userId, VObjectModel item) {
		VObjectModel entry = new VObjectModel();
		entry.put("user_id", userId);
		entry.put("state", 0);
		entry.put("item", item);
		state.getList(APPLY_BOOKS).add(entry);
	}

	/** The APPLY_BOOKS entry of the catalog with this id, if it was sent for review, or null. */
	public static VObjectModel applicationOf(StandInState state, long catalogId) {
		VObjectModel entry = find(state, APPLY_BOOKS, catalogId);
		return entry != null && entry.getObjectModel("item").has("catalog_info") ? entry : null;
	}

	/** An id above every id of the list. */
	public static long nextId(VArrayModel list) {
		long id = 1;
		for (int i = 0; i < list.getCount(); i++) {
			id = Math.max(id, idOf(list.getObjectModel(i)) + 1);
		}
		return id;
	}

	/** Adds item with a new id, and gives the id. */
	public static long add(StandInState state, String key, VObjectModel item) {
		long id = nextId(state.getList(key));
		item.put("id", id);
		state.getList(key).add(item);
		return id;
	}

	public static VObjectModel find(StandInState state, String key, long id) {
		VArrayModel list = state.getList(key);
		for (int i = 0; i < list.getCount(); i++) {
			if (idOf(list.getObjectModel(i)) == id) {
				return list.getObjectModel(i);
			}
		}
		return null;
	}

	/**
	 * Drops the entries whose ids the given list of {id} objects holds; of APPLY_BOOKS only those of
	 * state 0.
	 */
	public static void remove(StandInState state, String key, VArrayModel ids) {
		VArrayModel list = state.getList(key);
		VArrayModel kept = new VArrayModel();
		for (int i = 0; i < list.getCount(); i++) {
			VObjectModel entry = list.getObjectModel(i);
			boolean drop = !entry.has("state") || entry.getInt("state") == 0;
			boolean listed = false;
			for (int j = 0; j < ids.getCount(); j++) {
				listed |= ids.getObjectModel(j).getLong("id") == idOf(entry);
			}
			if (!(drop && listed)) {
				kept.add(entry);
			}
		}
		state.putList(key, kept);
	}

	/** The id of an entry: its own, or for APPLY_BOOKS its item's. */
	static long idOf(VObjectModel entry) {
		return entry.has("item") ? entry.getObjectModel("item").getLong("id") : entry.getLong("id");
	}

	/** A copy of o that can be changed without changing o. */
	public static VObjectModel copy(VObjectModel o) {
		VJSONSerializeFactory json = VJSONSerializeFactory.getInstance();
		return (VObjectModel) json.deserialize(json.serialize(o), new VObjectModel());
	}
}
