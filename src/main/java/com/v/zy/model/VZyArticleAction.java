/*
 * Holds two int counts, each with its own has-flag, because 0 is a real count and cannot mark an
 * unset value. Getters throw VModelAccessException until the matching setter runs. onObtainField
 * passes the flag along with the value, so the writer can tell an unset count from 0. Fields map
 * by name hash or by index, 0 for praise and 1 for trample, and convert copies values and flags
 * into another VZyArticleAction before the base class converts.
 */
package com.v.zy.model;

import org.prilarex.model.IVFieldGetter;
import org.prilarex.model.IVFieldSetter;
import org.prilarex.model.IVModel;
import org.prilarex.model.VBaseObjectModel;
import org.prilarex.model.VModelAccessException;

/**
 * The praise and trample counts of an article.
 */
public class VZyArticleAction extends VBaseObjectModel {
	public final static String S_PRAISE_COUNT = "praise_count";
	public final static int PRAISE_COUNT = 1010144396;
	private int mPraiseCount;
	private boolean mHasPraiseCount;

	public final static String S_TRAMPLE_COUNT = "trample_count";
	public final static int TRAMPLE_COUNT = 636489551;
	private int mTrampleCount;
	private boolean mHasTrampleCount;

	public int getPraiseCount() {
		if (!mHasPraiseCount) {
			throw new VModelAccessException(this, S_PRAISE_COUNT);
		}
		return mPraiseCount;
	}

	public int getTrampleCount() {
		if (!mHasTrampleCount) {
			throw new VModelAccessException(this, S_TRAMPLE_COUNT);
		}
		return mTrampleCount;
	}

	public void setPraiseCount(int praiseCount) {
		mPraiseCount = praiseCount;
		mHasPraiseCount = true;
	}

	public void setTrampleCount(int trampleCount) {
		mTrampleCount = trampleCount;
		mHasTrampleCount = true;
	}

	public boolean hasPraiseCount() {
		return mHasPraiseCount;
	}

	public boolean hasTrampleCount() {
		return mHasTrampleCount;
	}

	// fields are matched by name hash or by member index
	protected void onObtainField(int index, IVFieldSetter out) {
		switch (index) {
		case PRAISE_COUNT:
		case 0:
			out.setIntValue(mHasPraiseCount, S_PRAISE_COUNT, mPraiseCount);
			break;
		case TRAMPLE_COUNT:
		case 1:
			out.setIntValue(mHasTrampleCount, S_TRAMPLE_COUNT, mTrampleCount);
			break;
		default:
			super.onObtainField(index, out);
		}
	}

	/**
	 * Returns false only when neither this class nor the base class accepts the index.
	 */
	protected boolean onAssignField(int index, IVFieldGetter in) {
		boolean found = true;
		switch (index) {
		case PRAISE_COUNT:
		case 0:
			setPraiseCount(in.getIntValue());
			break;
		case TRAMPLE_COUNT:
		case 1:
			setTrampleCount(in.getIntValue());
			break;
		default:
			found = super.onAssignField(index, in);
		}
		return found;
	}

	public IVModel convert(IVModel model) {
		if (model instanceof VZyArticleAction) {
			VZyArticleAction bean = (VZyArticleAction) model;
			bean.mPraiseCount = mPraiseCount;
			bean.mHasPraiseCount = mHasPraiseCount;
			bean.mTrampleCount = mTrampleCount;
			// Flags are copied with the values, so a count unset here stays unset in the target
			// rather than reading as 0.
			bean.mHasTrampleCount = mHasTrampleCount;
		}
		return super.convert(model);
	}

	public int getMemberCount() {
		return super.getMemberCount() + 2;
	}
}
