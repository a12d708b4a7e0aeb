/*
 * Wraps a single rewarded-share channel number and moves it in and out of the prilarex model
 * layer. The channel is an int with an mHas flag, so getChannel throws VModelAccessException until
 * setChannel or assignment has run. The field is reached by name hash or by position 0.
 */
package com.v.zy.model;

import org.prilarex.model.IVFieldGetter;
import org.prilarex.model.IVFieldSetter;
import org.prilarex.model.IVModel;
import org.prilarex.model.VBaseObjectModel;
import org.prilarex.model.VModelAccessException;

/**
 * A share the user was rewarded for; channel is 1 to 4 (WeChat, Moments, QQ, Qzone).
 */
public class VZyShareWork extends VBaseObjectModel {
	public final static String S_CHANNEL = "channel";
	public final static int CHANNEL = 738950403;
	private int mChannel;
	private boolean mHasChannel;

	public int getChannel() {
		if (!mHasChannel) {
			throw new VModelAccessException(this, S_CHANNEL);
		}
		return mChannel;
	}

	/**
	 * Stores any int as given; the 1 to 4 range is not checked here.
	 */
	public void setChannel(int channel) {
		mChannel = channel;
		mHasChannel = true;
	}

	public boolean hasChannel() {
		return mHasChannel;
	}

	// fields are matched by name hash or by member index
	protected void onObtainField(int index, IVFieldSetter out) {
		switch (index) {
		case CHANNEL:
		case 0:
			out.setIntValue(mHasChannel, S_CHANNEL, mChannel);
			break;
		default:
			super.onObtainField(index, out);
		}
	}

	protected boolean onAssignField(int index, IVFieldGetter in) {
		boolean found = true;
		switch (index) {
		case CHANNEL:
		case 0:
			setChannel(in.getIntValue());
			break;
		default:
			found = super.onAssignField(index, in);
		}
		return found;
	}

	public IVModel convert(IVModel model) {
		// Copies the channel and its flag only into another VZyShareWork.
		if (model instanceof VZyShareWork) {
			VZyShareWork bean = (VZyShareWork) model;
			bean.mChannel = mChannel;
			bean.mHasChannel = mHasChannel;
		}
		return super.convert(model);
	}

	/**
	 * One own member, matching position 0.
	 */
	public int getMemberCount() {
		return super.getMemberCount() + 1;
	}
}
