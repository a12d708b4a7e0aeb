/*
 * Holds one day-active record: a device id, a time string and an int type. Each field can be
 * absent, and reading an absent field throws. The switches let generic code read or fill the
 * fields by name key or by member index, and convert copies the fields into another instance.
 */
package com.v.zy.model;

import org.prilarex.model.IVFieldGetter;
import org.prilarex.model.IVFieldSetter;
import org.prilarex.model.IVModel;
import org.prilarex.model.VBaseObjectModel;
import org.prilarex.model.VModelAccessException;

/**
 * One day-active record of the device, kept in the cache's day_active table.
 */
public class VZyStatisticsDay extends VBaseObjectModel {
	public final static String S_DEVICE_ID = "device_id";
	public final static int DEVICE_ID = 25209764;
	private long mDeviceId;
	/**
	 * Flag for mDeviceId, because a long 0 can't mark absence; only setDeviceId or convert raises
	 * it.
	 */
	private boolean mHasDeviceId;

	public final static String S_TIME = "time";
	public final static int TIME = 3560141;
	/**
	 * The time is kept as the string given to setTime, with no parsing; null means absent.
	 */
	private String mTime;

	public final static String S_TYPE = "type";
	public final static int TYPE = 3575610;
	private int mType;
	private boolean mHasType;

	public long getDeviceId() {
		if (!mHasDeviceId) {
			throw new VModelAccessException(this, S_DEVICE_ID);
		}
		return mDeviceId;
	}

	/**
	 * Any non-null time is returned as it is; only null throws.
	 */
	public String getTime() {
		if (null == mTime) {
			throw new VModelAccessException(this, S_TIME);
		}
		return mTime;
	}

	public int getType() {
		if (!mHasType) {
			throw new VModelAccessException(this, S_TYPE);
		}
		return mType;
	}

	public void setDeviceId(long deviceId) {
		mDeviceId = deviceId;
		mHasDeviceId = true;
	}

	public void setTime(String time) {
		mTime = time;
	}

	public void setType(int type) {
		mType = type;
		mHasType = true;
	}

	public boolean hasDeviceId() {
		return mHasDeviceId;
	}

	public boolean hasTime() {
		return (null != mTime);
	}

	public boolean hasType() {
		return mHasType;
	}

	// fields are matched by name hash or by member index
	protected void onObtainField(int index, IVFieldSetter out) {
		// The long and int fields pass their flags so an absent 0 is distinct from a real one; the
		// time passes null when absent.
		switch (index) {
		case DEVICE_ID:
		case 0:
			out.setLongValue(mHasDeviceId, S_DEVICE_ID, mDeviceId);
			break;
		case TIME:
		case 1:
			out.setStringValue(S_TIME, mTime);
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
		// Each value is read with the getter that matches the field's type and stored through the
		// setter, so flags are raised as a plain set would.
		boolean found = true;
		switch (index) {
		case DEVICE_ID:
		case 0:
			setDeviceId(in.getLongValue());
			break;
		case TIME:
		case 1:
			setTime(in.getStringValue());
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
		// Copies values and flags as they are, so an absent field here makes that field absent on
		// the target too.
		if (model instanceof VZyStatisticsDay) {
			VZyStatisticsDay bean = (VZyStatisticsDay) model;
			bean.mDeviceId = mDeviceId;
			bean.mHasDeviceId = mHasDeviceId;
			bean.mTime = mTime;
			bean.mType = mType;
			bean.mHasType = mHasType;
		}
		return super.convert(model);
	}

	public int getMemberCount() {
		// 3 matches the member indexes 0 to 2 handled in both switches.
		return super.getMemberCount() + 3;
	}
}
