/*
 * Removes a stored answer entry under AppContext.storagePath by deleting it depth first.
 */
package com.v.zy.mobile.util;

import com.v.zy.mobile.AppContext;

import java.io.File;

public class DeleteDownloadStandarAswerUtils {
	/**
	 * Deletes the downloaded answers stored under key (a file or a folder of answer pictures in
	 * the app's storage); nothing happens when none are stored.
	 */
	public static void delete(String key) {
		deleteFile(new File(AppContext.storagePath, key));
	}

	private static void deleteFile(File file) {
		// listFiles gives null for a plain file or a missing path, so the recursion stops there,
		// and a folder is emptied before its own delete.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFile(child);
			}
		}
		file.delete();
	}
}
