/*
 * Carries one user message and moves it in and out of the prilarex model layer. Strings count as
 * absent while null. The five numeric fields, for which zero is a real value, keep a separate mHas
 * flag that their setters raise. Getters throw VModelAccessException for any absent field, so
 * callers check the matching has method first. onObtainField and onAssignField reach a field by
 * its name hash or by its position 0 to 6. convert copies every value and flag into another
 * VZyMessage before the superclass step.
 */
package com.v.zy.model;

import org.prilarex.model.IVFieldGetter;
import org.prilarex.model.IVFieldSetter;
import org.prilarex.model.IVModel;
import org.prilarex.model.VBaseObjectModel;
import org.prilarex.model.VModelAccessException;

/**
 * A message to the user; book_id names the book a book message opens.
 */
public class VZyMessage extends VBaseObjectModel {
	public final static String S_ID = "id";
	/**
	 * ID is "id".hashCode(): 105 * 31 + 100 = 3355. The other keys are built the same way from
	 * their S_ names.
	 */
	public final static int ID = 3355;
	private long mId;
	/**
	 * The flag is needed because mId starts at 0, and the getter could not otherwise tell that
	 * default apart from a received id of 0.
	 */
	private boolean mHasId;

	public final static String S_TYPE = "type";
	public final static int TYPE = 3575610;
	private int mType;
	private boolean mHasType;

	public final static String S_USER_ID = "user_id";
	public final static int USER_ID = -147132913;
	private long mUserId;
	private boolean mHasUserId;

	public final static String S_TITLE = "title";
	public final static int TITLE = 110371416;
	private String mTitle;

	public final static String S_CONTENT = "content";
	public final static int CONTENT = 951530617;
	private String mContent;

	public final static String S_TIME = "time";
	public final static int TIME = 3560141;
	private long mTime;
	private boolean mHasTime;

	public final static String S_BOOK_ID = "book_id";
	public final static int BOOK_ID = 64676401;
	private long mBookId;
	private boolean mHasBookId;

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

	public long getUserId() {
		if (!mHasUserId) {
			throw new VModelAccessException(this, S_USER_ID);
		}
		return mUserId;
	}

	public String getTitle() {
		if (null == mTitle) {
			throw new VModelAccessException(this, S_TITLE);
		}
		return mTitle;
	}

	public String getContent() {
		if (null == mContent) {
			throw new VModelAccessException(this, S_CONTENT);
		}
		return mContent;
	}

	public long getTime() {
		if (!mHasTime) {
			throw new VModelAccessException(this, S_TIME);
		}
		return mTime;
	}

	public long getBookId() {
		if (!mHasBookId) {
			throw new VModelAccessException(this, S_BOOK_ID);
		}
		return mBookId;
	}

	/**
	 * No setter lowers the flag. Only convert, copying from a message that has no id, can bring a
	 * false flag in.
	 */
	public void setId(long id) {
		mId = id;
		mHasId = true;
	}

	public void setType(int type) {
		mType = type;
		mHasType = true;
	}

	public void setUserId(long userId) {
		mUserId = userId;
		mHasUserId = true;
	}

	/**
	 * Unlike the numeric setters, a null title makes the field absent again.
	 */
	public void setTitle(String title) {
		mTitle = title;
	}

	public void setContent(String content) {
		mContent = content;
	}

	public void setTime(long time) {
		mTime = time;
		mHasTime = true;
	}

	public void setBookId(long bookId) {
		mBookId = bookId;
		mHasBookId = true;
	}

	public boolean hasId() {
		return mHasId;
	}

	public boolean hasType() {
		return mHasType;
	}

	public boolean hasUserId() {
		return mHasUserId;
	}

	public boolean hasTitle() {
		return (null != mTitle);
	}

	public boolean hasContent() {
		return (null != mContent);
	}

	public boolean hasTime() {
		return mHasTime;
	}

	public boolean hasBookId() {
		return mHasBookId;
	}

	// fields are matched by name hash or by member index
	protected void onObtainField(int index, IVFieldSetter out) {
		// Numeric values are passed along with their has flag. Strings are passed as they are,
		// null included, since null itself marks them absent.
		switch (index) {
		case ID:
		case 0:
			out.setLongValue(mHasId, S_ID, mId);
			break;
		case TYPE:
		case 1:
			out.setIntValue(mHasType, S_TYPE, mType);
			break;
		case USER_ID:
		case 2:
			out.setLongValue(mHasUserId, S_USER_ID, mUserId);
			break;
		case TITLE:
		case 3:
			out.setStringValue(S_TITLE, mTitle);
			break;
		case CONTENT:
		case 4:
			out.setStringValue(S_CONTENT, mContent);
			break;
		case TIME:
		case 5:
			out.setLongValue(mHasTime, S_TIME, mTime);
			break;
		case BOOK_ID:
		case 6:
			out.setLongValue(mHasBookId, S_BOOK_ID, mBookId);
			break;
		default:
			super.onObtainField(index, out);
		}
	}

	protected boolean onAssignField(int index, IVFieldGetter in) {
		// The result is true when this class owns the field. Other keys fall to the superclass,
		// and its answer is returned.
		boolean found = true;
		switch (index) {
		case ID:
		case 0:
			// Assignment marks a numeric field present whatever its value, 0 included.
			setId(in.getLongValue());
			break;
		case TYPE:
		case 1:
			setType(in.getIntValue());
			break;
		case USER_ID:
		case 2:
			setUserId(in.getLongValue());
			break;
		case TITLE:
		case 3:
			setTitle(in.getStringValue());
			break;
		case CONTENT:
		case 4:
			setContent(in.getStringValue());
			break;
		case TIME:
		case 5:
			setTime(in.getLongValue());
			break;
		case BOOK_ID:
		case 6:
			setBookId(in.getLongValue());
			break;
		default:
			found = super.onAssignField(index, in);
		}
		return found;
	}

	/**
	 * Strings are shared by reference rather than copied. Flags travel with their values, so
	 * absent fields stay absent in the target.
	 */
	public IVModel convert(IVModel model) {
		if (model instanceof VZyMessage) {
			VZyMessage bean = (VZyMessage) model;
			bean.mId = mId;
			bean.mHasId = mHasId;
			bean.mType = mType;
			bean.mHasType = mHasType;
			bean.mUserId = mUserId;
			bean.mHasUserId = mHasUserId;
			bean.mTitle = mTitle;
			bean.mContent = mContent;
			bean.mTime = mTime;
			bean.mHasTime = mHasTime;
			bean.mBookId = mBookId;
			bean.mHasBookId = mHasBookId;
		}
		return super.convert(model);
	}

	public int getMemberCount() {
		return super.getMemberCount() + 7;
	}
}
