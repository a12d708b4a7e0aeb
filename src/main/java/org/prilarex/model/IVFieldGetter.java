/*
 * Read side of one field: its mark plus typed views of a single stored value.
 */
package org.prilarex.model;

/**
 * One field value with its mark, handed to a model in assignField.
 */
public interface IVFieldGetter {
	int getMark();

	String getSMark();

	boolean isIndexMark();

	int getIntValue();

	long getLongValue();

	float getFloatValue();

	double getDoubleValue();

	boolean getBooleanValue();

	String getStringValue();

	IVModel getModelValue();

	Object getObjectValue();

	boolean isModelValue();

	/**
	 * Gives a new getter with the same mark and value.
	 */
	IVFieldGetter cloneGetter();

	/**
	 * @param isIndex true when mark is a position, false when it is the hash of sMark
	 * @param value a VBaseValue, String or IVModel
	 */
	void reset(boolean isIndex, int mark, String sMark, Object value);
}
