/*
 * Builds text in place; append returns this for chaining, and clear empties the text for reuse.
 */
package org.prilarex.utils.base;

/**
 * String builder whose getHashCode is the String.hashCode of its text, the mark of a key.
 */
public class VStringBuilder {
	private final StringBuilder mBuilder = new StringBuilder();

	public VStringBuilder append(String s, int start, int end) {
		mBuilder.append(s, start, end);
		return this;
	}

	public VStringBuilder append(char c) {
		mBuilder.append(c);
		return this;
	}

	public int getHashCode() {
		int h = 0;
		for (int i = 0, n = mBuilder.length(); i < n; i++) {
			// Recomputed on each call with String.hashCode's formula, int overflow included, so it
			// matches toString().hashCode() without making a String.
			h = 31 * h + mBuilder.charAt(i);
		}
		return h;
	}

	public void clear() {
		mBuilder.setLength(0);
	}

	@Override
	public String toString() {
		return mBuilder.toString();
	}
}
