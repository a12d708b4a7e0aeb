/*
 * A model with one string field, url, whose presence is the field being non-null, so setUrl(null)
 * makes hasUrl false again and makes getUrl throw VModelAccessException. The framework reads and
 * writes it through onObtainField and onAssignField by name hash or index 0, and convert copies it
 * into another VZyAD.
 */
package com.v.zy.model;

import org.prilarex.model.IVFieldGetter;
import org.prilarex.model.IVFieldSetter;
import org.prilarex.model.IVModel;
import org.prilarex.model.VBaseObjectModel;
import org.prilarex.model.VModelAccessException;

/**
 * The start ad; without a url no ad is shown.
 */
public class VZyAD extends VBaseObjectModel {
	public final static String S_URL = "url";
	public final static int URL = 116079;
	private String mUrl;

	public String getUrl() {
		if (null == mUrl) {
			throw new VModelAccessException(this, S_URL);
		}
		return mUrl;
	}

	public void setUrl(String url) {
		mUrl = url;
	}

	public boolean hasUrl() {
		return (null != mUrl);
	}

	// fields are matched by name hash or by member index
	protected void onObtainField(int index, IVFieldSetter out) {
		switch (index) {
		case URL:
		case 0:
			out.setStringValue(S_URL, mUrl);
			break;
		default:
			super.onObtainField(index, out);
		}
	}

	protected boolean onAssignField(int index, IVFieldGetter in) {
		boolean found = true;
		switch (index) {
		case URL:
		case 0:
			setUrl(in.getStringValue());
			break;
		default:
			found = super.onAssignField(index, in);
		}
		return found;
	}

	public IVModel convert(IVModel model) {
		if (model instanceof VZyAD) {
			VZyAD bean = (VZyAD) model;
			bean.mUrl = mUrl;
		}
		return super.convert(model);
	}

	public int getMemberCount() {
		// One field on top of whatever the base class counts.
		return super.getMemberCount() + 1;
	}
}
