/*
 * Extends the request model with a response code and a description, so a response also carries
 * every request field. The code keeps a has-flag and the description uses null as absent, and both
 * getters throw VModelAccessException when unset. Field access adds positions 6 and 7 after
 * VReqData's 0 to 5, and any other mark or position goes to VReqData. convert copies these two
 * fields and then lets VReqData copy its own.
 */
package org.prilarex.comm;

import org.prilarex.model.IVFieldGetter;
import org.prilarex.model.IVFieldSetter;
import org.prilarex.model.IVModel;
import org.prilarex.model.VModelAccessException;

/**
 * 
 * @summary 应答数据定义
 */
public class VRespData extends VReqData {
	
	/**
	 * 返回码
	 */
	public static final String S_CODE = "code";
	public static final int CODE = 3059181;
	
	private int mCode;
	private boolean mHasCode;
	
	/**
	 * 返回描述
	 */
	public static final String S_DESCRIPTION = "description";
	public static final int DESCRIPTION = -1724546052;
	
	private String mDescription;
	
	public VRespData() {}
	
	public int getCode() {
		// A code that was never set throws instead of returning the default 0.
		if (!this.mHasCode) {
			throw new VModelAccessException(this, S_CODE);
		}
		return this.mCode;
	}
	
	public String getDescription() {
		if (this.mDescription == null) {
			throw new VModelAccessException(this, S_DESCRIPTION);
		}
		return this.mDescription;
	}
	
	public void setCode(int value) {
		this.mCode = value;
		this.mHasCode = true;
	}
	
	public void setDescription(String value) {
		this.mDescription = value;
	}
	
	public boolean hasCode() {
		return this.mHasCode;
	}
	
	public boolean hasDescription() {
		return this.mDescription != null;
	}
	
	@Override
	protected void onObtainField(int absMark, IVFieldSetter setter) {
		switch (absMark) {
		case CODE:
		// Positions 6 and 7 carry on from VReqData's last position of 5, so both classes together
		// number their fields 0 to 7 without a clash.
		case 6:
			setter.setIntValue(this.mHasCode, S_CODE, this.mCode);
			break;
		case DESCRIPTION:
		case 7:
			setter.setStringValue(S_DESCRIPTION, this.mDescription);
			break;
		default:
			super.onObtainField(absMark, setter);
			break;
		}
	}
	
	@Override
	protected boolean onAssignField(int absMark, IVFieldGetter getter) {
		boolean result = true;
		switch (absMark) {
		case CODE:
		case 6:
			setCode(getter.getIntValue());
			break;
		case DESCRIPTION:
		case 7:
			// This assigns directly, which has the same effect as setDescription.
			this.mDescription = getter.getStringValue();
			break;
		default:
			result = super.onAssignField(absMark, getter);
			break;
		}
		return result;
	}
	
	@Override
	public IVModel convert(IVModel dest) {
		if (dest instanceof VRespData) {
			VRespData rd = (VRespData)dest;
			rd.mCode = this.mCode;
			rd.mHasCode = this.mHasCode;
			rd.mDescription = this.mDescription;
		}
		return super.convert(dest);
	}

	@Override
	public int getMemberCount() {
		// This adds two to VReqData's count, one for the code and one for the description.
		return super.getMemberCount() + 2;
	}
}
