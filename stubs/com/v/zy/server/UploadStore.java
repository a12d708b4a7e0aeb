/*
 * Stand-in for the app's backend: where the uploads go. Received files are copied into DIR and
 * the records that name them (apply books, catalogs, questions) are top-level lists of
 * StandInState ("apply_books", "catalogs", "questions").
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
	public static final File DIR = new File(System.getProperty("java.io.tmpdir"), "standin-uploads");

	/** Copies a received file into DIR and gives its stored name. */
	public static String save(VFileData file, String key) throws IOException {
		DIR.mkdirs();
		File stored = File.createTempFile("upload-", "-" + key + ".jpg", DIR);
		Files.copy(file.getFile().toPath(), stored.toPath(), StandardCopyOption.REPLACE_EXISTING);
		return stored.getName();
	}

	public static File file(String name) {
		return new File(DIR, name);
	}

	/** Adds item with an id above every id of the list, and gives the id. */
	public static long add(StandInState state, String key, VObjectModel item) {
		VArrayModel list = state.getList(key);
		long id = 1;
		for (int i = 0; i < list.getCount(); i++) {
			id = Math.max(id, list.getObjectModel(i).getLong("id") + 1);
		}
		item.put("id", id);
		list.add(item);
		return id;
	}

	public static VObjectModel find(StandInState state, String key, long id) {
		VArrayModel list = state.getList(key);
		for (int i = 0; i < list.getCount(); i++) {
			if (list.getObjectModel(i).getLong("id") == id) {
				return list.getObjectModel(i);
			}
		}
		return null;
	}

	/** Drops the items whose ids the given list of {id} objects holds. */
	public static void remove(StandInState state, String key, VArrayModel ids) {
		VArrayModel list = state.getList(key);
		VArrayModel kept = new VArrayModel();
		for (int i = 0; i < list.getCount(); i++) {
			boolean drop = false;
			for (int j = 0; j < ids.getCount(); j++) {
				drop |= ids.getObjectModel(j).getLong("id") == list.getObjectModel(i).getLong("id");
			}
			if (!drop) {
				kept.add(list.getObjectModel(i));
			}
		}
		state.putList(key, kept);
	}

	/** A copy of o that can be changed without changing o. */
	public static VObjectModel copy(VObjectModel o) {
		VJSONSerializeFactory json = VJSONSerializeFactory.getInstance();
		return (VObjectModel) json.deserialize(json.serialize(o), new VObjectModel());
	}
}
