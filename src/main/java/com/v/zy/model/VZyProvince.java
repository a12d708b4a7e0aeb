/*
 * Holds one province record (id, name and type) and moves it in and out of the prilarex model
 * layer. The name is absent while null. The id and type, for which 0 is a possible value, carry
 * mHas flags raised by their setters. Getters throw VModelAccessException for absent fields. The
 * switches reach fields by name hash or by position 0 to 2, and convert copies values and flags
 * into another VZyProvince.
 */
package com.v.zy.model;

import org.prilarex.model.IVFieldGetter;
import org.prilarex.model.IVFieldSetter;
import org.prilarex.model.IVModel;
import org.prilarex.model.VBaseObjectModel;
import org.prilarex.model.VModelAccessException;

/**
 * A province; type 1 is a municipality, whose cities are its districts.
 */
public class VZyProvince extends VBaseObjectModel {
	public final static String S_ID = "id";
	public final static int ID = 3355;
	private long mId;
	private boolean mHasId;

	public final static String S_NAME = "name";
	/**
	 * NAME is "name".hashCode(): ((110 * 31 + 97) * 31 + 109) * 31 + 101 = 3373707.
	 */
	public final static int NAME = 3373707;
	private String mName;

	public final static String S_TYPE = "type";
	public final static int TYPE = 3575610;
	private int mType;
	private boolean mHasType;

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

	/**
	 * Throws rather than returning 0 when no type was received, so a missing type is never read as
	 * an ordinary type value.
	 */
	public int getType() {
		if (!mHasType) {
			throw new VModelAccessException(this, S_TYPE);
		}
		return mType;
	}

	public void setId(long id) {
		mId = id;
		mHasId = true;
	}

	public void setName(String name) {
		mName = name;
	}

	public void setType(int type) {
		mType = type;
		mHasType = true;
	}

	public boolean hasId() {
		return mHasId;
	}

	public boolean hasName() {
		return (null != mName);
	}

	public boolean hasType() {
		return mHasType;
	}

	// fields are matched by name hash or by member index
	protected void onObtainField(int index, IVFieldSetter out) {
		switch (index) {
		case ID:
		case 0:
			out.setLongValue(mHasId, S_ID, mId);
			break;
		case NAME:
		case 1:
			out.setStringValue(S_NAME, mName);
			break;
		case TYPE:
		case 2:
			out.setIntValue(mHasType, S_TYPE, mType);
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
		case NAME:
		case 1:
			setName(in.getStringValue());
			break;
		case TYPE:
		case 2:
			setType(in.getIntValue());
			break;
		default:
			found = super.onAssignField(index, in);
		}
		return found;
	}

	public IVModel convert(IVModel model) {
		if (model instanceof VZyProvince) {
			VZyProvince bean = (VZyProvince) model;
			bean.mId = mId;
			bean.mHasId = mHasId;
			bean.mName = mName;
			bean.mType = mType;
			bean.mHasType = mHasType;
		}
		return super.convert(model);
	}

	/**
	 * Adding a field needs a case in both switches, a copy in convert and a higher count here.
	 */
	public int getMemberCount() {
		return super.getMemberCount() + 3;
	}
}
