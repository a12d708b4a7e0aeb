/*
 * Fluent builder for a VArgsModel; each add appends one positional arg in call order.
 */
package org.prilarex.model;

/**
 * Builds the positional args of a request or response, e.g. new VArgsBuilder().add(1).add(book).
 */
public class VArgsBuilder {
	private final VArgsModel mArgs = new VArgsModel();

	public VArgsBuilder add(int value) {
		mArgs.add(value);
		return this;
	}

	public VArgsBuilder add(long value) {
		mArgs.add(value);
		return this;
	}

	public VArgsBuilder add(float value) {
		mArgs.add(value);
		return this;
	}

	public VArgsBuilder add(double value) {
		mArgs.add(value);
		return this;
	}

	public VArgsBuilder add(boolean value) {
		mArgs.add(value);
		return this;
	}

	public VArgsBuilder add(String value) {
		mArgs.add(value);
		return this;
	}

	public VArgsBuilder add(IVModel value) {
		mArgs.add(value);
		return this;
	}

	public VArgsModel build() {
		// The same model comes back on every call, so adds made after build still change it.
		return mArgs;
	}
}
