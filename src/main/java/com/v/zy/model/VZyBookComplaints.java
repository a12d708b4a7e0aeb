/*
 * Holds four fields, a long id, two booleans and an int count, each paired with a has-flag so an
 * unset value is told apart from false or 0. A getter throws VModelAccessException until its
 * setter has run. The framework reads and writes fields through onObtainField and onAssignField by
 * name hash or by index 0 to 3 in declaration order: id, is_praise, praise_count, report. convert
 * copies every value and flag into another VZyBookComplaints and then lets the base class convert.
 */
package com.v.zy.model;

import org.prilarex.model.IVFieldGetter;
import org.prilarex.model.IVFieldSetter;
import org.prilarex.model.IVModel;
import org.prilarex.model.VBaseObjectModel;
import org.prilarex.model.VModelAccessException;

/**
 * A complaint about a book, which users praise or report.
 */
public class VZyBookComplaints extends VBaseObjectModel {
	public final static String S_ID = "id";
	public final static int ID = 3355;
	private long mId;
	/**
	 * An id of 0 is a valid value, so only mHasId says whether an id was set.
	 */
	private boolean mHasId;

	public final static String S_IS_PRAISE = "is_praise";
	public final static int IS_PRAISE = -516187599;
	private boolean mIsPraise;
	/**
	 * Kept apart from the value: setIsPraise(false) makes hasIsPraise true while getIsPraise
	 * returns false.
	 */
	private boolean mHasIsPraise;

	public final static String S_PRAISE_COUNT = "praise_count";
	public final static int PRAISE_COUNT = 1010144396;
	private int mPraiseCount;
	private boolean mHasPraiseCount;

	public final static String S_REPORT = "report";
	public final static int REPORT = -934521548;
	private boolean mReport;
	private boolean mHasReport;

	public long getId() {
		if (!mHasId) {
			throw new VModelAccessException(this, S_ID);
		}
		return mId;
	}

	public boolean getIsPraise() {
		if (!mHasIsPraise) {
			throw new VModelAccessException(this, S_IS_PRAISE);
		}
		return mIsPraise;
	}

	public int getPraiseCount() {
		if (!mHasPraiseCount) {
			throw new VModelAccessException(this, S_PRAISE_COUNT);
		}
		return mPraiseCount;
	}

	public boolean getReport() {
		if (!mHasReport) {
			throw new VModelAccessException(this, S_REPORT);
		}
		return mReport;
	}

	public void setId(long id) {
		mId = id;
		mHasId = true;
	}

	public void setIsPraise(boolean isPraise) {
		mIsPraise = isPraise;
		mHasIsPraise = true;
	}

	public void setPraiseCount(int praiseCount) {
		mPraiseCount = praiseCount;
		mHasPraiseCount = true;
	}

	public void setReport(boolean report) {
		mReport = report;
		mHasReport = true;
	}

	public boolean hasId() {
		return mHasId;
	}

	public boolean hasIsPraise() {
		return mHasIsPraise;
	}

	public boolean hasPraiseCount() {
		return mHasPraiseCount;
	}

	public boolean hasReport() {
		return mHasReport;
	}

	// fields are matched by name hash or by member index
	protected void onObtainField(int index, IVFieldSetter out) {
		switch (index) {
		case ID:
		case 0:
			out.setLongValue(mHasId, S_ID, mId);
			break;
		case IS_PRAISE:
		case 1:
			out.setBooleanValue(mHasIsPraise, S_IS_PRAISE, mIsPraise);
			break;
		case PRAISE_COUNT:
		case 2:
			out.setIntValue(mHasPraiseCount, S_PRAISE_COUNT, mPraiseCount);
			break;
		case REPORT:
		case 3:
			out.setBooleanValue(mHasReport, S_REPORT, mReport);
			break;
		default:
			super.onObtainField(index, out);
		}
	}

	/**
	 * Example: assigning index 2 with an int of 5 sets praise_count to 5 and hasPraiseCount to
	 * true; an index unknown here falls to the base class, whose answer becomes the return value.
	 */
	protected boolean onAssignField(int index, IVFieldGetter in) {
		boolean found = true;
		switch (index) {
		case ID:
		case 0:
			setId(in.getLongValue());
			break;
		case IS_PRAISE:
		case 1:
			setIsPraise(in.getBooleanValue());
			break;
		case PRAISE_COUNT:
		case 2:
			setPraiseCount(in.getIntValue());
			break;
		case REPORT:
		case 3:
			setReport(in.getBooleanValue());
			break;
		default:
			found = super.onAssignField(index, in);
		}
		return found;
	}

	public IVModel convert(IVModel model) {
		if (model instanceof VZyBookComplaints) {
			VZyBookComplaints bean = (VZyBookComplaints) model;
			bean.mId = mId;
			bean.mHasId = mHasId;
			bean.mIsPraise = mIsPraise;
			bean.mHasIsPraise = mHasIsPraise;
			bean.mPraiseCount = mPraiseCount;
			bean.mHasPraiseCount = mHasPraiseCount;
			bean.mReport = mReport;
			bean.mHasReport = mHasReport;
		}
		return super.convert(model);
	}

	public int getMemberCount() {
		// Four members, one for each case 0 to 3.
		return super.getMemberCount() + 4;
	}
}
