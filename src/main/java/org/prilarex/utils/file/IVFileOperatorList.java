/*
 * Composite: itself an operator, holding other operators reached by index and count.
 */
package org.prilarex.utils.file;

/**
 * Operators run as one
 */
public interface IVFileOperatorList extends IVFileOperator {
	void add(IVFileOperator operator);

	IVFileOperator get(int idx);

	int count();
}
