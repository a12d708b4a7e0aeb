/*
 * Callbacks an upload uses to report the file count, the current file and how much has been sent.
 */
package com.app.zy.upload;

/**
 * Progress of a MultipartUploader request that carries files.
 */
public interface UploadListener {
	/** The number of files about to be sent. */
	void onFileCount(int count);

	/** The file now being sent, counted from 1. */
	void onFileIndex(int index);

	void onProgress(int sent, long total);
}
