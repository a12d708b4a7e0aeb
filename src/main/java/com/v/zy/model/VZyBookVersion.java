/*
 * Holds a book version record whose id and name are both strings. Neither field needs a presence
 * flag: null means absent for each, and both getters throw VModelAccessException on null. The
 * field hooks accept index 0 or ID for the id and 1 or NAME for the name, and pass any other index
 * to VBaseObjectModel.
 */
package com.v.zy.model;

import org.prilarex.model.IVFieldGetter;
import org.prilarex.model.IVFieldSetter;
import org.prilarex.model.IVModel;
import org.prilarex.model.VBaseObjectModel;
import org.prilarex.model.VModelAccessException;

// 书籍版本
public class VZyBookVersion extends VBaseObjectModel {
	public final static String S_ID = "id";
	public final static int ID = 3355;
	/**
	 * Here the id is a String, read through getStringValue rather than as a long as in
	 * VZyBookType, so an id of "" still counts as present.
	 */
	private String mId;

	public final static String S_NAME = "name";
	public final static int NAME = 3373707;
	private String mName;

	public String getId() {
		if (null == mId) {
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

	public void setId(String id) {
		mId = id;
	}

	public void setName(String name) {
		mName = name;
	}

	public boolean hasId() {
		return (null != mId);
	}

	public boolean hasName() {
		return (null != mName);
	}

	// fields are matched by name hash or by member index
	protected void onObtainField(int index, IVFieldSetter out) {
		switch (index) {
		case ID:
		case 0:
			out.setStringValue(S_ID, mId);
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
			setId(in.getStringValue());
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

	public IVModel convert(IVModel model) {
		if (model instanceof VZyBookVersion) {
			VZyBookVersion bean = (VZyBookVersion) model;
			bean.mId = mId;
			bean.mName = mName;
		}
		return super.convert(model);
	}

	public int getMemberCount() {
		return super.getMemberCount() + 2;
	}
}
