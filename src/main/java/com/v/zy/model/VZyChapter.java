/*
 * Holds one chapter record with seven fields: id, name, book_id, question_solve_count,
 * question_total_count, type and number. Six of these are numbers that keep an mHas presence flag,
 * and name is a string where null means absent. Every getter throws VModelAccessException for an
 * absent field. Fields are reachable through typed accessors or through onObtainField and
 * onAssignField, which take either the position 0-6 or the name-hash constant. convert copies all
 * of them onto another chapter instance.
 */
package com.v.zy.model;

import org.prilarex.model.IVFieldGetter;
import org.prilarex.model.IVFieldSetter;
import org.prilarex.model.IVModel;
import org.prilarex.model.VBaseObjectModel;
import org.prilarex.model.VModelAccessException;

// 章节
public class VZyChapter extends VBaseObjectModel {
	public final static String S_ID = "id";
	public final static int ID = 3355;
	private long mId;
	private boolean mHasId;

	public final static String S_NAME = "name";
	public final static int NAME = 3373707;
	private String mName;

	public final static String S_BOOK_ID = "book_id";
	public final static int BOOK_ID = 64676401;
	private long mBookId;
	private boolean mHasBookId;

	/**
	 * The solved and total counts are independent: either may be present without the other. No
	 * setter compares them, so setQuestionSolveCount(12) after setQuestionTotalCount(10) is
	 * accepted as is.
	 */
	public final static String S_QUESTION_SOLVE_COUNT = "question_solve_count";
	public final static int QUESTION_SOLVE_COUNT = 578609718;
	private int mQuestionSolveCount;
	private boolean mHasQuestionSolveCount;

	public final static String S_QUESTION_TOTAL_COUNT = "question_total_count";
	public final static int QUESTION_TOTAL_COUNT = 1180171643;
	private int mQuestionTotalCount;
	private boolean mHasQuestionTotalCount;

	public final static String S_TYPE = "type";
	public final static int TYPE = 3575610;
	private int mType;
	private boolean mHasType;

	public final static String S_NUMBER = "number";
	public final static int NUMBER = -1034364087;
	/**
	 * number is a long with its own flag, separate from id; getNumber throws until setNumber or
	 * onAssignField with index 6 or NUMBER sets it.
	 */
	private long mNumber;
	private boolean mHasNumber;

	public long getId() {
		if (!mHasId) {
			throw new VModelAccessException(this, S_ID);
		}
		return mId;
	}

	public String getName() {
		if (null == mName) {
			throw new VModelAccessException(this, S_NAME);
		}
		return mName;
	}

	public long getBookId() {
		if (!mHasBookId) {
			throw new VModelAccessException(this, S_BOOK_ID);
		}
		return mBookId;
	}

	public int getQuestionSolveCount() {
		if (!mHasQuestionSolveCount) {
			throw new VModelAccessException(this, S_QUESTION_SOLVE_COUNT);
		}
		return mQuestionSolveCount;
	}

	public int getQuestionTotalCount() {
		if (!mHasQuestionTotalCount) {
			throw new VModelAccessException(this, S_QUESTION_TOTAL_COUNT);
		}
		return mQuestionTotalCount;
	}

	public int getType() {
		if (!mHasType) {
			throw new VModelAccessException(this, S_TYPE);
		}
		return mType;
	}

	public long getNumber() {
		if (!mHasNumber) {
			throw new VModelAccessException(this, S_NUMBER);
		}
		return mNumber;
	}

	public void setId(long id) {
		mId = id;
		mHasId = true;
	}

	public void setName(String name) {
		mName = name;
	}

	public void setBookId(long bookId) {
		mBookId = bookId;
		mHasBookId = true;
	}

	public void setQuestionSolveCount(int questionSolveCount) {
		mQuestionSolveCount = questionSolveCount;
		mHasQuestionSolveCount = true;
	}

	public void setQuestionTotalCount(int questionTotalCount) {
		mQuestionTotalCount = questionTotalCount;
		mHasQuestionTotalCount = true;
	}

	public void setType(int type) {
		mType = type;
		mHasType = true;
	}

	public void setNumber(long number) {
		mNumber = number;
		mHasNumber = true;
	}

	public boolean hasId() {
		return mHasId;
	}

	public boolean hasName() {
		return (null != mName);
	}

	public boolean hasBookId() {
		return mHasBookId;
	}

	public boolean hasQuestionSolveCount() {
		return mHasQuestionSolveCount;
	}

	public boolean hasQuestionTotalCount() {
		return mHasQuestionTotalCount;
	}

	public boolean hasType() {
		return mHasType;
	}

	public boolean hasNumber() {
		return mHasNumber;
	}

	// fields are matched by name hash or by member index
	protected void onObtainField(int index, IVFieldSetter out) {
		// Case order 0-6 mirrors declaration order and the +7 in getMemberCount. The int fields go
		// out through setIntValue and the long ones through setLongValue, each together with its
		// flag.
		switch (index) {
		case ID:
		case 0:
			out.setLongValue(mHasId, S_ID, mId);
			break;
		case NAME:
		case 1:
			out.setStringValue(S_NAME, mName);
			break;
		case BOOK_ID:
		case 2:
			out.setLongValue(mHasBookId, S_BOOK_ID, mBookId);
			break;
		case QUESTION_SOLVE_COUNT:
		case 3:
			out.setIntValue(mHasQuestionSolveCount, S_QUESTION_SOLVE_COUNT,
					mQuestionSolveCount);
			break;
		case QUESTION_TOTAL_COUNT:
		case 4:
			out.setIntValue(mHasQuestionTotalCount, S_QUESTION_TOTAL_COUNT,
					mQuestionTotalCount);
			break;
		case TYPE:
		case 5:
			out.setIntValue(mHasType, S_TYPE, mType);
			break;
		case NUMBER:
		case 6:
			out.setLongValue(mHasNumber, S_NUMBER, mNumber);
			break;
		default:
			super.onObtainField(index, out);
		}
	}

	protected boolean onAssignField(int index, IVFieldGetter in) {
		// found stays true for the seven known positions and their constants; any other index is
		// answered by the superclass.
		boolean found = true;
		switch (index) {
		case ID:
		case 0:
			setId(in.getLongValue());
			break;
		case NAME:
		case 1:
			setName(in.getStringValue());
			break;
		case BOOK_ID:
		case 2:
			setBookId(in.getLongValue());
			break;
		case QUESTION_SOLVE_COUNT:
		case 3:
			setQuestionSolveCount(in.getIntValue());
			break;
		case QUESTION_TOTAL_COUNT:
		case 4:
			setQuestionTotalCount(in.getIntValue());
			break;
		case TYPE:
		case 5:
			setType(in.getIntValue());
			break;
		case NUMBER:
		case 6:
			setNumber(in.getLongValue());
			break;
		default:
			found = super.onAssignField(index, in);
		}
		return found;
	}

	public IVModel convert(IVModel model) {
		// Copies every field and all six flags onto a VZyChapter target before super.convert runs.
		// The name string is shared, not copied.
		if (model instanceof VZyChapter) {
			VZyChapter bean = (VZyChapter) model;
			bean.mId = mId;
			bean.mHasId = mHasId;
			bean.mName = mName;
			bean.mBookId = mBookId;
			bean.mHasBookId = mHasBookId;
			bean.mQuestionSolveCount = mQuestionSolveCount;
			bean.mHasQuestionSolveCount = mHasQuestionSolveCount;
			bean.mQuestionTotalCount = mQuestionTotalCount;
			bean.mHasQuestionTotalCount = mHasQuestionTotalCount;
			bean.mType = mType;
			bean.mHasType = mHasType;
			bean.mNumber = mNumber;
			bean.mHasNumber = mHasNumber;
		}
		return super.convert(model);
	}

	public int getMemberCount() {
		// Seven members, matching positions 0-6 in the switches.
		return super.getMemberCount() + 7;
	}
}
