/*
 * Base holding the mark of a field getter or setter. An index mark is a position; otherwise mark
 * is the hash of sMark, which is kept with it.
 */
package org.prilarex.model;

/**
 * Mark state shared by field setters and getters: a position (index mark) or the hash of a key
 * (sMark).
 */
public abstract class AVField {
	private boolean mIndexMark;
	private int mMark;
	private String mSMark;

	/**
	 * All three parts are set together, so a mark and its kind always agree.
	 */
	protected void setMark(boolean isIndex, int mark, String sMark) {
		mIndexMark = isIndex;
		mMark = mark;
		mSMark = sMark;
	}

	public int getMark() {
		return mMark;
	}

	public String getSMark() {
		return mSMark;
	}

	public boolean isIndexMark() {
		return mIndexMark;
	}
}
