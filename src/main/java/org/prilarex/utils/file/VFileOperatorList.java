package org.prilarex.utils.file;

import java.util.ArrayList;

/**
 * File operators list
 * 
 * 
 */
public class VFileOperatorList implements IVFileOperatorList {
	
	/** Operators list */
	private ArrayList mOperators;
	
	public VFileOperatorList() {
		mOperators = new ArrayList();
	}

	public void add(IVFileOperator operator) {
		mOperators.add(operator);
	}
	
	public IVFileOperator get(int idx) {
		return (IVFileOperator) mOperators.get(idx);
	}
	
	public int count() {
		return mOperators.size();
	}
	
	/**
	 * Operators run in the order they were added.
	 */
	public void operate() {
		for (IVFileOperator operator : (ArrayList<IVFileOperator>) mOperators) {
			operator.operate();
		}
	}

	/**
	 * Throws IndexOutOfBoundsException when no operator has been added.
	 */
	public String getDestGenerateFileName() {
		// the first operator's file name stands for the whole list
		return ((IVFileOperator) mOperators.get(0)).getDestGenerateFileName();
	}
}
