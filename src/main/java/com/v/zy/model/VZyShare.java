/*
 * Carries one share report (user id, app type, share type and click tag) and moves it in and out
 * of the prilarex model layer. All four values are primitives, so each has an mHas flag that its
 * setter raises and its getter checks. The getter throws VModelAccessException when the flag is
 * unset. onObtainField and onAssignField reach the fields by name hash or by position 0 to 3.
 * convert copies values and flags into another VZyShare before the superclass step.
 */
package com.v.zy.model;

import org.prilarex.model.IVFieldGetter;
import org.prilarex.model.IVFieldSetter;
import org.prilarex.model.IVModel;
import org.prilarex.model.VBaseObjectModel;
import org.prilarex.model.VModelAccessException;

/**
 * A finished share sent to the server: app_type 0 zy, 1 study, 2 junior.
 */
public class VZyShare extends VBaseObjectModel {
	public final static String S_USER_ID = "user_id";
	public final static int USER_ID = -147132913;
	private long mUserId;
	private boolean mHasUserId;

	public final static String S_APP_TYPE = "app_type";
	public final static int APP_TYPE = 1167850136;
	/**
	 * Holds the app_type code from the class comment; setAppType stores any int without checking
	 * it.
	 */
	private int mAppType;
	private boolean mHasAppType;

	public final static String S_SHARE_TYPE = "share_type";
	public final static int SHARE_TYPE = -1787950182;
	/**
	 * share_type and click_tag are plain ints; this class tracks only whether each is present, not
	 * what it means.
	 */
	private int mShareType;
	private boolean mHasShareType;

	public final static String S_CLICK_TAG = "click_tag";
	public final static int CLICK_TAG = -1964724125;
	private int mClickTag;
	private boolean mHasClickTag;

	public long getUserId() {
		if (!mHasUserId) {
			throw new VModelAccessException(this, S_USER_ID);
		}
		return mUserId;
	}

	/**
	 * Throws unless setAppType has run, so a missing app type is never read as 0, the code for zy.
	 */
	public int getAppType() {
		if (!mHasAppType) {
			throw new VModelAccessException(this, S_APP_TYPE);
		}
		return mAppType;
	}

	public int getShareType() {
		if (!mHasShareType) {
			throw new VModelAccessException(this, S_SHARE_TYPE);
		}
		return mShareType;
	}

	public int getClickTag() {
		if (!mHasClickTag) {
			throw new VModelAccessException(this, S_CLICK_TAG);
		}
		return mClickTag;
	}

	public void setUserId(long userId) {
		mUserId = userId;
		mHasUserId = true;
	}

	public void setAppType(int appType) {
		mAppType = appType;
		mHasAppType = true;
	}

	public void setShareType(int shareType) {
		mShareType = shareType;
		mHasShareType = true;
	}

	public void setClickTag(int clickTag) {
		mClickTag = clickTag;
		mHasClickTag = true;
	}

	public boolean hasUserId() {
		return mHasUserId;
	}

	public boolean hasAppType() {
		return mHasAppType;
	}

	public boolean hasShareType() {
		return mHasShareType;
	}

	public boolean hasClickTag() {
		return mHasClickTag;
	}

	// fields are matched by name hash or by member index
	protected void onObtainField(int index, IVFieldSetter out) {
		// Every case here is numeric, so each value goes out with its flag; positions follow
		// declaration order.
		switch (index) {
		case USER_ID:
		case 0:
			out.setLongValue(mHasUserId, S_USER_ID, mUserId);
			break;
		case APP_TYPE:
		case 1:
			out.setIntValue(mHasAppType, S_APP_TYPE, mAppType);
			break;
		case SHARE_TYPE:
		case 2:
			out.setIntValue(mHasShareType, S_SHARE_TYPE, mShareType);
			break;
		case CLICK_TAG:
		case 3:
			out.setIntValue(mHasClickTag, S_CLICK_TAG, mClickTag);
			break;
		default:
			super.onObtainField(index, out);
		}
	}

	protected boolean onAssignField(int index, IVFieldGetter in) {
		boolean found = true;
		switch (index) {
		case USER_ID:
		case 0:
			setUserId(in.getLongValue());
			break;
		case APP_TYPE:
		case 1:
			setAppType(in.getIntValue());
			break;
		case SHARE_TYPE:
		case 2:
			setShareType(in.getIntValue());
			break;
		case CLICK_TAG:
		case 3:
			setClickTag(in.getIntValue());
			break;
		default:
			found = super.onAssignField(index, in);
		}
		return found;
	}

	public IVModel convert(IVModel model) {
		// Copies only into a VZyShare; other targets get just the superclass step.
		if (model instanceof VZyShare) {
			VZyShare bean = (VZyShare) model;
			bean.mUserId = mUserId;
			bean.mHasUserId = mHasUserId;
			bean.mAppType = mAppType;
			bean.mHasAppType = mHasAppType;
			bean.mShareType = mShareType;
			bean.mHasShareType = mHasShareType;
			bean.mClickTag = mClickTag;
			bean.mHasClickTag = mHasClickTag;
		}
		return super.convert(model);
	}

	/**
	 * Four own members, matching positions 0 to 3.
	 */
	public int getMemberCount() {
		return super.getMemberCount() + 4;
	}
}
