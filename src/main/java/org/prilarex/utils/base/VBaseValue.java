/*
 * Every value is stored twice, as a long and as a double, next to a kind tag. getInt and getLong
 * always read the long; the other getters read the double only for FLOAT and DOUBLE.
 */
package org.prilarex.utils.base;

/**
 * A boxed primitive (int, long, float, double or boolean) that converts between the numeric kinds.
 * A boolean reads as 1/0 and a number reads as a boolean when it is not 0. toString gives the
 * literal.
 */
public class VBaseValue {
	public static final int INT = 0;
	public static final int LONG = 1;
	public static final int FLOAT = 2;
	public static final int DOUBLE = 3;
	public static final int BOOLEAN = 4;

	private final int mKind;
	private final long mLong;
	private final double mDouble;

	private VBaseValue(int kind, long l, double d) {
		mKind = kind;
		mLong = l;
		mDouble = d;
	}

	public static VBaseValue packInt(int value) {
		return new VBaseValue(INT, value, value);
	}

	public static VBaseValue packLong(long value) {
		return new VBaseValue(LONG, value, value);
	}

	public static VBaseValue packFloat(float value) {
		// The long is truncated toward zero, so packFloat(2.5f) holds 2 and 2.5; getInt then gives
		// 2 while getDouble gives 2.5.
		return new VBaseValue(FLOAT, (long) value, value);
	}

	public static VBaseValue packDouble(double value) {
		return new VBaseValue(DOUBLE, (long) value, value);
	}

	public static VBaseValue packBoolean(boolean value) {
		return new VBaseValue(BOOLEAN, value ? 1 : 0, value ? 1 : 0);
	}

	/**
	 * Reads a text literal: true/false, an integer or a decimal number.
	 */
	public static VBaseValue parse(String text) {
		// Surrounding spaces are dropped and true/false match in any case; a null text throws
		// NullPointerException here.
		String s = text.trim();
		if ("true".equalsIgnoreCase(s)) {
			return packBoolean(true);
		}
		if ("false".equalsIgnoreCase(s)) {
			return packBoolean(false);
		}
		// Whole numbers are tried as long first, so parse never yields INT or FLOAT. "42" is LONG,
		// while "1e3", or a number past the long range, falls to DOUBLE ("1e3" gives 1000.0). The
		// exception carries the untrimmed text.
		try {
			return packLong(Long.parseLong(s));
		} catch (NumberFormatException e) {
			try {
				return packDouble(Double.parseDouble(s));
			} catch (NumberFormatException e2) {
				throw new VBaseValueCastException(text, "number");
			}
		}
	}

	public int getKind() {
		return mKind;
	}

	private boolean isDecimal() {
		return mKind == FLOAT || mKind == DOUBLE;
	}

	public int getInt() {
		// Drops the high 32 bits, so a long of 4294967297 reads as 1.
		return (int) mLong;
	}

	public long getLong() {
		return mLong;
	}

	public float getFloat() {
		return isDecimal() ? (float) mDouble : (float) mLong;
	}

	public double getDouble() {
		return isDecimal() ? mDouble : (double) mLong;
	}

	public boolean getBoolean() {
		// For decimals the double decides, so 0.5 reads true although its long is 0.
		return isDecimal() ? mDouble != 0 : mLong != 0;
	}

	@Override
	public String toString() {
		switch (mKind) {
		case BOOLEAN:
			return mLong != 0 ? "true" : "false";
		case FLOAT:
			return Float.toString((float) mDouble);
		case DOUBLE:
			return Double.toString(mDouble);
		default:
			return Long.toString(mLong);
		}
	}
}
