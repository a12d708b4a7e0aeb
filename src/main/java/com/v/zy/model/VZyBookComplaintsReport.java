/*
 * Holds one book complaints report record with five fields: id, type, time, book_complaints_id and
 * user_id. The fields are reachable through typed getters and setters, and through the
 * VBaseObjectModel hooks onObtainField and onAssignField. Numeric fields keep a separate mHas
 * presence flag, while time treats null as absent. Any getter on an absent field throws
 * VModelAccessException, so check the matching has method first.
 */
package com.v.zy.model;

import org.prilarex.model.IVFieldGetter;
import org.prilarex.model.IVFieldSetter;
import org.prilarex.model.IVModel;
import org.prilarex.model.VBaseObjectModel;
import org.prilarex.model.VModelAccessException;

public class VZyBookComplaintsReport extends VBaseObjectModel {
	public final static String S_ID = "id";
	/**
	 * ID is the Java String hashCode of S_ID: 'i'*31 + 'd' = 105*31 + 100 = 3355. Each int
	 * constant serves as a case label beside the member index in the field switches, and Java
	 * rejects duplicate labels.
	 */
	public final static int ID = 3355;
	private long mId;
	/**
	 * The flag tells a real id of 0 from one never set; setId raises it and convert copies it.
	 */
	private boolean mHasId;

	public final static String S_TYPE = "type";
	public final static int TYPE = 3575610;
	private int mType;
	private boolean mHasType;

	public final static String S_TIME = "time";
	public final static int TIME = 3560141;
	/**
	 * No flag for time: null means absent, so setTime(null) makes hasTime false and getTime throw.
	 */
	private String mTime;

	public final static String S_BOOK_COMPLAINTS_ID = "book_complaints_id";
	public final static int BOOK_COMPLAINTS_ID = -1646090052;
	private long mBookComplaintsId;
	private boolean mHasBookComplaintsId;

	public final static String S_USER_ID = "user_id";
	public final static int USER_ID = -147132913;
	private long mUserId;
	private boolean mHasUserId;

	public long getId() {
		if (!mHasId) {
			throw new VModelAccessException(this, S_ID);
		}
		return mId;
	}

	public int getType() {
		if (!mHasType) {
			throw new VModelAccessException(this, S_TYPE);
		}
		return mType;
	}

	public String getTime() {
		if (null == mTime) {
			throw new VModelAccessException(this, S_TIME);
		}
		return mTime;
	}

	public long getBookComplaintsId() {
		if (!mHasBookComplaintsId) {
			throw new VModelAccessException(this, S_BOOK_COMPLAINTS_ID);
		}
		return mBookComplaintsId;
	}

	public long getUserId() {
		if (!mHasUserId) {
			throw new VModelAccessException(this, S_USER_ID);
		}
		return mUserId;
	}

	public void setId(long id) {
		mId = id;
		mHasId = true;
	}

	public void setType(int type) {
		mType = type;
		mHasType = true;
	}

	public void setTime(String time) {
		mTime = time;
	}

	public void setBookComplaintsId(long bookComplaintsId) {
		mBookComplaintsId = bookComplaintsId;
		mHasBookComplaintsId = true;
	}

	public void setUserId(long userId) {
		mUserId = userId;
		mHasUserId = true;
	}

	public boolean hasId() {
		return mHasId;
	}

	public boolean hasType() {
		return mHasType;
	}

	public boolean hasTime() {
		return (null != mTime);
	}

	public boolean hasBookComplaintsId() {
		return mHasBookComplaintsId;
	}

	public boolean hasUserId() {
		return mHasUserId;
	}

	// fields are matched by name hash or by member index
	protected void onObtainField(int index, IVFieldSetter out) {
		// Positions 0-4 follow declaration order and must stay in step with the +5 in
		// getMemberCount; any other index goes to the superclass. Numeric fields hand over their
		// flag with the value, and time hands over a value that is null when absent.
		switch (index) {
		case ID:
		case 0:
			out.setLongValue(mHasId, S_ID, mId);
			break;
		case TYPE:
		case 1:
			out.setIntValue(mHasType, S_TYPE, mType);
			break;
		case TIME:
		case 2:
			out.setStringValue(S_TIME, mTime);
			break;
		case BOOK_COMPLAINTS_ID:
		case 3:
			out.setLongValue(mHasBookComplaintsId, S_BOOK_COMPLAINTS_ID,
					mBookComplaintsId);
			break;
		case USER_ID:
		case 4:
			out.setLongValue(mHasUserId, S_USER_ID, mUserId);
			break;
		default:
			super.onObtainField(index, out);
		}
	}

	protected boolean onAssignField(int index, IVFieldGetter in) {
		boolean found = true;
		switch (index) {
		case ID:
		case 0:
			setId(in.getLongValue());
			break;
		case TYPE:
		case 1:
			setType(in.getIntValue());
			break;
		case TIME:
		case 2:
			setTime(in.getStringValue());
			break;
		case BOOK_COMPLAINTS_ID:
		case 3:
			setBookComplaintsId(in.getLongValue());
			break;
		case USER_ID:
		case 4:
			setUserId(in.getLongValue());
			break;
		default:
			found = super.onAssignField(index, in);
		}
		return found;
	}

	/**
	 * For a target of this class or a subclass, every field and flag is copied across, then
	 * super.convert runs and its result is returned; for other target types this class copies
	 * nothing. The time string is shared by reference, not cloned.
	 */
	public IVModel convert(IVModel model) {
		if (model instanceof VZyBookComplaintsReport) {
			VZyBookComplaintsReport bean = (VZyBookComplaintsReport) model;
			bean.mId = mId;
			bean.mHasId = mHasId;
			bean.mType = mType;
			bean.mHasType = mHasType;
			bean.mTime = mTime;
			bean.mBookComplaintsId = mBookComplaintsId;
			bean.mHasBookComplaintsId = mHasBookComplaintsId;
			bean.mUserId = mUserId;
			bean.mHasUserId = mHasUserId;
		}
		return super.convert(model);
	}

	public int getMemberCount() {
		// Five members, matching positions 0-4 in the switches.
		return super.getMemberCount() + 5;
	}
}
