/*
 * Contract: operate does the work, and getDestGenerateFileName names the resulting file.
 */
package org.prilarex.utils.file;

/**
 * An operation on a file that produces a destination file
 */
public interface IVFileOperator {
	void operate();

	String getDestGenerateFileName();
}
