/*
 * Holds a book type record made of a long id and a string name, and maps both onto the
 * VBaseObjectModel field hooks. Index 0 or ID selects the id, and index 1 or NAME
 * ("name".hashCode(), 3373707) selects the name. The id tracks presence in mHasId and the name
 * uses null; both getters throw VModelAccessException when the field is absent.
 */
package com.v.zy.model;

import org.prilarex.model.IVFieldGetter;
import org.prilarex.model.IVFieldSetter;
import org.prilarex.model.IVModel;
import org.prilarex.model.VBaseObjectModel;
import org.prilarex.model.VModelAccessException;

public class VZyBookType extends VBaseObjectModel {
	public final static String S_ID = "id";
	public final static int ID = 3355;
	private long mId;
	private boolean mHasId;

	public final static String S_NAME = "name";
	public final static int NAME = 3373707;
	private String mName;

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

	public void setId(long id) {
		mId = id;
		mHasId = true;
	}

	public void setName(String name) {
		mName = name;
	}

	public boolean hasId() {
		return mHasId;
	}

	public boolean hasName() {
		return (null != mName);
	}

	// fields are matched by name hash or by member index
	protected void onObtainField(int index, IVFieldSetter out) {
		// Any index other than 0, 1, ID or NAME is passed to the superclass, so these two
		// positions must match the +2 in getMemberCount.
		switch (index) {
		case ID:
		case 0:
			out.setLongValue(mHasId, S_ID, mId);
			break;
		case NAME:
		case 1:
			out.setStringValue(S_NAME, mName);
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
		default:
			found = super.onAssignField(index, in);
		}
		return found;
	}

	/**
	 * A VZyBookType target receives the id, its flag and the name; super.convert runs for every
	 * target and its result is returned.
	 */
	public IVModel convert(IVModel model) {
		if (model instanceof VZyBookType) {
			VZyBookType bean = (VZyBookType) model;
			bean.mId = mId;
			bean.mHasId = mHasId;
			bean.mName = mName;
		}
		return super.convert(model);
	}

	public int getMemberCount() {
		return super.getMemberCount() + 2;
	}
}
