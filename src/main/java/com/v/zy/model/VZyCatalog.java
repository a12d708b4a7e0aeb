/*
 * Holds one catalog record of ten fields. Four are numeric (id, book_id, uploader and status), and
 * six are strings (catalog, catalog_thumbnail, time, fail_state, update_time and fail_history).
 * Typed getters and setters serve code that knows the fields. onObtainField and onAssignField
 * serve the framework, which addresses a field by its position 0-9 or by its name-hash constant.
 * Numeric fields keep an mHas flag and string fields use null for absent, and any getter on an
 * absent field throws VModelAccessException.
 */
package com.v.zy.model;

import org.prilarex.model.IVFieldGetter;
import org.prilarex.model.IVFieldSetter;
import org.prilarex.model.IVModel;
import org.prilarex.model.VBaseObjectModel;
import org.prilarex.model.VModelAccessException;

public class VZyCatalog extends VBaseObjectModel {
	public final static String S_ID = "id";
	public final static int ID = 3355;
	private long mId;
	private boolean mHasId;

	public final static String S_BOOK_ID = "book_id";
	/**
	 * The int constants are case labels next to the positions 0-9. Because Java rejects duplicate
	 * labels, a new constant equal to another label or to a small index stops compilation.
	 */
	public final static int BOOK_ID = 64676401;
	private long mBookId;
	private boolean mHasBookId;

	public final static String S_CATALOG = "catalog";
	public final static int CATALOG = 555704345;
	private String mCatalog;

	public final static String S_CATALOG_THUMBNAIL = "catalog_thumbnail";
	public final static int CATALOG_THUMBNAIL = -900980666;
	private String mCatalogThumbnail;

	public final static String S_UPLOADER = "uploader";
	public final static int UPLOADER = 1563991662;
	/**
	 * uploader is a long with its own flag, so setUploader(0) still counts as present.
	 */
	private long mUploader;
	private boolean mHasUploader;

	public final static String S_TIME = "time";
	public final static int TIME = 3560141;
	private String mTime;

	public final static String S_STATUS = "status";
	public final static int STATUS = -892481550;
	/**
	 * A fresh object holds 0 in mStatus, but getStatus throws until setStatus or onAssignField
	 * sets the flag.
	 */
	private int mStatus;
	private boolean mHasStatus;

	public final static String S_FAIL_STATE = "fail_state";
	public final static int FAIL_STATE = 408203312;
	/**
	 * fail_state, update_time and fail_history are stored as given; this model does no parsing of
	 * times or failure data.
	 */
	private String mFailState;

	public final static String S_UPDATE_TIME = "update_time";
	public final static int UPDATE_TIME = -573446013;
	private String mUpdateTime;

	public final static String S_FAIL_HISTORY = "fail_history";
	public final static int FAIL_HISTORY = -29531021;
	private String mFailHistory;

	public long getId() {
		if (!mHasId) {
			throw new VModelAccessException(this, S_ID);
		}
		return mId;
	}

	public long getBookId() {
		if (!mHasBookId) {
			throw new VModelAccessException(this, S_BOOK_ID);
		}
		return mBookId;
	}

	public String getCatalog() {
		if (null == mCatalog) {
			throw new VModelAccessException(this, S_CATALOG);
		}
		return mCatalog;
	}

	public String getCatalogThumbnail() {
		if (null == mCatalogThumbnail) {
			throw new VModelAccessException(this, S_CATALOG_THUMBNAIL);
		}
		return mCatalogThumbnail;
	}

	public long getUploader() {
		if (!mHasUploader) {
			throw new VModelAccessException(this, S_UPLOADER);
		}
		return mUploader;
	}

	public String getTime() {
		if (null == mTime) {
			throw new VModelAccessException(this, S_TIME);
		}
		return mTime;
	}

	public int getStatus() {
		if (!mHasStatus) {
			throw new VModelAccessException(this, S_STATUS);
		}
		return mStatus;
	}

	public String getFailState() {
		if (null == mFailState) {
			throw new VModelAccessException(this, S_FAIL_STATE);
		}
		return mFailState;
	}

	public String getUpdateTime() {
		if (null == mUpdateTime) {
			throw new VModelAccessException(this, S_UPDATE_TIME);
		}
		return mUpdateTime;
	}

	public String getFailHistory() {
		if (null == mFailHistory) {
			throw new VModelAccessException(this, S_FAIL_HISTORY);
		}
		return mFailHistory;
	}

	public void setId(long id) {
		mId = id;
		mHasId = true;
	}

	public void setBookId(long bookId) {
		mBookId = bookId;
		mHasBookId = true;
	}

	public void setCatalog(String catalog) {
		mCatalog = catalog;
	}

	public void setCatalogThumbnail(String catalogThumbnail) {
		mCatalogThumbnail = catalogThumbnail;
	}

	public void setUploader(long uploader) {
		mUploader = uploader;
		mHasUploader = true;
	}

	public void setTime(String time) {
		mTime = time;
	}

	public void setStatus(int status) {
		mStatus = status;
		mHasStatus = true;
	}

	public void setFailState(String failState) {
		mFailState = failState;
	}

	public void setUpdateTime(String updateTime) {
		mUpdateTime = updateTime;
	}

	public void setFailHistory(String failHistory) {
		mFailHistory = failHistory;
	}

	public boolean hasId() {
		return mHasId;
	}

	public boolean hasBookId() {
		return mHasBookId;
	}

	public boolean hasCatalog() {
		return (null != mCatalog);
	}

	public boolean hasCatalogThumbnail() {
		return (null != mCatalogThumbnail);
	}

	public boolean hasUploader() {
		return mHasUploader;
	}

	public boolean hasTime() {
		return (null != mTime);
	}

	public boolean hasStatus() {
		return mHasStatus;
	}

	public boolean hasFailState() {
		return (null != mFailState);
	}

	public boolean hasUpdateTime() {
		return (null != mUpdateTime);
	}

	public boolean hasFailHistory() {
		return (null != mFailHistory);
	}

	// fields are matched by name hash or by member index
	protected void onObtainField(int index, IVFieldSetter out) {
		// Positions 0-9 follow declaration order and must match the +10 in getMemberCount. Numeric
		// cases pass the flag so an unset field carries false, and string cases pass a value that
		// may be null.
		switch (index) {
		case ID:
		case 0:
			out.setLongValue(mHasId, S_ID, mId);
			break;
		case BOOK_ID:
		case 1:
			out.setLongValue(mHasBookId, S_BOOK_ID, mBookId);
			break;
		case CATALOG:
		case 2:
			out.setStringValue(S_CATALOG, mCatalog);
			break;
		case CATALOG_THUMBNAIL:
		case 3:
			out.setStringValue(S_CATALOG_THUMBNAIL, mCatalogThumbnail);
			break;
		case UPLOADER:
		case 4:
			out.setLongValue(mHasUploader, S_UPLOADER, mUploader);
			break;
		case TIME:
		case 5:
			out.setStringValue(S_TIME, mTime);
			break;
		case STATUS:
		case 6:
			out.setIntValue(mHasStatus, S_STATUS, mStatus);
			break;
		case FAIL_STATE:
		case 7:
			out.setStringValue(S_FAIL_STATE, mFailState);
			break;
		case UPDATE_TIME:
		case 8:
			out.setStringValue(S_UPDATE_TIME, mUpdateTime);
			break;
		case FAIL_HISTORY:
		case 9:
			out.setStringValue(S_FAIL_HISTORY, mFailHistory);
			break;
		default:
			super.onObtainField(index, out);
		}
	}

	/**
	 * Each case goes through the public setter, so numeric fields gain their flag just as on a
	 * direct call, while a null string from in leaves that field absent. Unknown indices return
	 * the superclass answer.
	 */
	protected boolean onAssignField(int index, IVFieldGetter in) {
		boolean found = true;
		switch (index) {
		case ID:
		case 0:
			setId(in.getLongValue());
			break;
		case BOOK_ID:
		case 1:
			setBookId(in.getLongValue());
			break;
		case CATALOG:
		case 2:
			setCatalog(in.getStringValue());
			break;
		case CATALOG_THUMBNAIL:
		case 3:
			setCatalogThumbnail(in.getStringValue());
			break;
		case UPLOADER:
		case 4:
			setUploader(in.getLongValue());
			break;
		case TIME:
		case 5:
			setTime(in.getStringValue());
			break;
		case STATUS:
		case 6:
			setStatus(in.getIntValue());
			break;
		case FAIL_STATE:
		case 7:
			setFailState(in.getStringValue());
			break;
		case UPDATE_TIME:
		case 8:
			setUpdateTime(in.getStringValue());
			break;
		case FAIL_HISTORY:
		case 9:
			setFailHistory(in.getStringValue());
			break;
		default:
			found = super.onAssignField(index, in);
		}
		return found;
	}

	/**
	 * For a VZyCatalog target, all ten fields and the four flags are copied across, then
	 * super.convert(model) runs for every target type and its result is returned. For other types
	 * this class copies nothing, and strings are shared by reference.
	 */
	public IVModel convert(IVModel model) {
		if (model instanceof VZyCatalog) {
			VZyCatalog bean = (VZyCatalog) model;
			bean.mId = mId;
			bean.mHasId = mHasId;
			bean.mBookId = mBookId;
			bean.mHasBookId = mHasBookId;
			bean.mCatalog = mCatalog;
			bean.mCatalogThumbnail = mCatalogThumbnail;
			bean.mUploader = mUploader;
			bean.mHasUploader = mHasUploader;
			bean.mTime = mTime;
			bean.mStatus = mStatus;
			bean.mHasStatus = mHasStatus;
			bean.mFailState = mFailState;
			bean.mUpdateTime = mUpdateTime;
			bean.mFailHistory = mFailHistory;
		}
		return super.convert(model);
	}

	public int getMemberCount() {
		// Ten members, one for each case pair in the switches.
		return super.getMemberCount() + 10;
	}
}
