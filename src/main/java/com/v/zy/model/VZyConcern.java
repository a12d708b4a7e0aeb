/*
 * Holds a user id and a book id as longs, each with a has-flag so 0 counts as a real value and not
 * a missing one. Getters throw VModelAccessException until the field is set. Fields move through
 * onObtainField and onAssignField by name hash or by index, 0 for uid and 1 for book_id. convert
 * copies values and flags into another VZyConcern before the base class converts.
 */
package com.v.zy.model;

import org.prilarex.model.IVFieldGetter;
import org.prilarex.model.IVFieldSetter;
import org.prilarex.model.IVModel;
import org.prilarex.model.VBaseObjectModel;
import org.prilarex.model.VModelAccessException;

/**
 * A user following a book.
 */
public class VZyConcern extends VBaseObjectModel {
	public final static String S_UID = "uid";
	public final static int UID = 115792;
	private long mUid;
	private boolean mHasUid;

	public final static String S_BOOK_ID = "book_id";
	public final static int BOOK_ID = 64676401;
	private long mBookId;
	private boolean mHasBookId;

	public long getUid() {
		if (!mHasUid) {
			throw new VModelAccessException(this, S_UID);
		}
		return mUid;
	}

	public long getBookId() {
		if (!mHasBookId) {
			throw new VModelAccessException(this, S_BOOK_ID);
		}
		return mBookId;
	}

	public void setUid(long uid) {
		mUid = uid;
		mHasUid = true;
	}

	public void setBookId(long bookId) {
		mBookId = bookId;
		mHasBookId = true;
	}

	public boolean hasUid() {
		return mHasUid;
	}

	public boolean hasBookId() {
		return mHasBookId;
	}

	// fields are matched by name hash or by member index
	protected void onObtainField(int index, IVFieldSetter out) {
		switch (index) {
		case UID:
		case 0:
			out.setLongValue(mHasUid, S_UID, mUid);
			break;
		case BOOK_ID:
		case 1:
			out.setLongValue(mHasBookId, S_BOOK_ID, mBookId);
			break;
		default:
			super.onObtainField(index, out);
		}
	}

	/**
	 * Each assignment goes through the setter, so reading a uid of 0 still makes hasUid true.
	 */
	protected boolean onAssignField(int index, IVFieldGetter in) {
		boolean found = true;
		switch (index) {
		case UID:
		case 0:
			setUid(in.getLongValue());
			break;
		case BOOK_ID:
		case 1:
			setBookId(in.getLongValue());
			break;
		default:
			found = super.onAssignField(index, in);
		}
		return found;
	}

	public IVModel convert(IVModel model) {
		if (model instanceof VZyConcern) {
			VZyConcern bean = (VZyConcern) model;
			bean.mUid = mUid;
			bean.mHasUid = mHasUid;
			bean.mBookId = mBookId;
			bean.mHasBookId = mHasBookId;
		}
		return super.convert(model);
	}

	public int getMemberCount() {
		// Two members on top of the base class's count.
		return super.getMemberCount() + 2;
	}
}
