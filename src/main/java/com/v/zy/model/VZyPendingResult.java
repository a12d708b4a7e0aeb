/*
 * Wraps the single reason text of a review result and moves it in and out of the prilarex model
 * layer. Null means there is no reason, and getReason then throws VModelAccessException. The field
 * is reached by its name hash or by position 0.
 */
package com.v.zy.model;

import org.prilarex.model.IVFieldGetter;
import org.prilarex.model.IVFieldSetter;
import org.prilarex.model.IVModel;
import org.prilarex.model.VBaseObjectModel;
import org.prilarex.model.VModelAccessException;

/**
 * A review result the login reply hands on; reason is the text shown to the user.
 */
public class VZyPendingResult extends VBaseObjectModel {
	public final static String S_REASON = "reason";
	public final static int REASON = -934964668;
	private String mReason;

	public String getReason() {
		if (null == mReason) {
			throw new VModelAccessException(this, S_REASON);
		}
		return mReason;
	}

	/**
	 * Setting null clears the reason again.
	 */
	public void setReason(String reason) {
		mReason = reason;
	}

	public boolean hasReason() {
		return (null != mReason);
	}

	// fields are matched by name hash or by member index
	protected void onObtainField(int index, IVFieldSetter out) {
		switch (index) {
		case REASON:
		case 0:
			out.setStringValue(S_REASON, mReason);
			break;
		default:
			super.onObtainField(index, out);
		}
	}

	protected boolean onAssignField(int index, IVFieldGetter in) {
		boolean found = true;
		switch (index) {
		case REASON:
		case 0:
			setReason(in.getStringValue());
			break;
		default:
			found = super.onAssignField(index, in);
		}
		return found;
	}

	public IVModel convert(IVModel model) {
		// Copies the reason only into another VZyPendingResult, then lets the superclass finish.
		if (model instanceof VZyPendingResult) {
			VZyPendingResult bean = (VZyPendingResult) model;
			bean.mReason = mReason;
		}
		return super.convert(model);
	}

	/**
	 * One own member, matching position 0 above.
	 */
	public int getMemberCount() {
		return super.getMemberCount() + 1;
	}
}
