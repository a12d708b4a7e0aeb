/*
 * Holds a long id, tracked with a separate has-flag, and a VZyCatalog, tracked by being non-null.
 * Getters throw VModelAccessException for an unset field, and setters mark a field set. The
 * framework moves values through onObtainField and onAssignField by name hash or by index 0 and 1.
 * createModel supplies an empty VZyCatalog when a catalog_info object is being read.
 */
package com.v.zy.model;

import org.prilarex.model.IVFieldGetter;
import org.prilarex.model.IVFieldSetter;
import org.prilarex.model.IVModel;
import org.prilarex.model.VBaseObjectModel;
import org.prilarex.model.VModelAccessException;

/**
 * An application to add answers to a book, with the catalog submitted for it.
 */
public class VZyApplyBook extends VBaseObjectModel {
	public final static String S_ID = "id";
	public final static int ID = 3355;
	private long mId;
	/**
	 * Needed because 0 is a valid id; setId(0) still makes hasId true.
	 */
	private boolean mHasId;

	public final static String S_CATALOG_INFO = "catalog_info";
	public final static int CATALOG_INFO = -1148066540;
	private VZyCatalog mCatalogInfo;

	public long getId() {
		if (!mHasId) {
			throw new VModelAccessException(this, S_ID);
		}
		return mId;
	}

	public VZyCatalog getCatalogInfo() {
		if (null == mCatalogInfo) {
			throw new VModelAccessException(this, S_CATALOG_INFO);
		}
		return mCatalogInfo;
	}

	public void setId(long id) {
		mId = id;
		mHasId = true;
	}

	public void setCatalogInfo(VZyCatalog catalogInfo) {
		mCatalogInfo = catalogInfo;
	}

	public boolean hasId() {
		return mHasId;
	}

	public boolean hasCatalogInfo() {
		return (null != mCatalogInfo);
	}

	// fields are matched by name hash or by member index
	protected void onObtainField(int index, IVFieldSetter out) {
		switch (index) {
		case ID:
		case 0:
			out.setLongValue(mHasId, S_ID, mId);
			break;
		case CATALOG_INFO:
		case 1:
			out.setModelValue(S_CATALOG_INFO, mCatalogInfo);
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
		case CATALOG_INFO:
		case 1:
			setCatalogInfo((VZyCatalog) in.getModelValue());
			break;
		default:
			found = super.onAssignField(index, in);
		}
		return found;
	}

	public IVModel createModel(boolean withID, int index, boolean readOnly) {
		switch (index) {
		case CATALOG_INFO:
			return new VZyCatalog();
		default:
			return super.createModel(withID, index, readOnly);
		}
	}

	public IVModel convert(IVModel model) {
		if (model instanceof VZyApplyBook) {
			VZyApplyBook bean = (VZyApplyBook) model;
			bean.mId = mId;
			bean.mHasId = mHasId;
			// The catalog reference itself is copied, so both models share one VZyCatalog object
			// afterward.
			bean.mCatalogInfo = mCatalogInfo;
		}
		return super.convert(model);
	}

	public int getMemberCount() {
		// Two members, matching cases 0 and 1 in the switches.
		return super.getMemberCount() + 2;
	}
}
