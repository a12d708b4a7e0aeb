/*
 * Holds three optional location strings and moves them in and out of the prilarex model layer.
 * Each value counts as absent while it is null. The has methods test for that, and the getters
 * throw VModelAccessException rather than return null. onObtainField and onAssignField let the
 * framework reach a field either by the hash of its name or by its position 0 to 2. convert copies
 * all three strings into another VZyLocation before the superclass step.
 */
package com.v.zy.model;

import org.prilarex.model.IVFieldGetter;
import org.prilarex.model.IVFieldSetter;
import org.prilarex.model.IVModel;
import org.prilarex.model.VBaseObjectModel;
import org.prilarex.model.VModelAccessException;

/**
 * The device's location as AppContext.getLocation() gives it.
 */
public class VZyLocation extends VBaseObjectModel {
	public final static String S_PROVINCE = "province";
	public final static int PROVINCE = -987485392;
	private String mProvince;

	public final static String S_CITY = "city";
	/**
	 * Each int key is the String.hashCode of its S_ name, so CITY is the hash of "city". Java
	 * rejects duplicate case labels, so no key may equal a position 0, 1 or 2.
	 */
	public final static int CITY = 3053931;
	private String mCity;

	public final static String S_DISTRICT = "district";
	public final static int DISTRICT = 288961422;
	private String mDistrict;

	public String getProvince() {
		if (null == mProvince) {
			throw new VModelAccessException(this, S_PROVINCE);
		}
		return mProvince;
	}

	public String getCity() {
		if (null == mCity) {
			throw new VModelAccessException(this, S_CITY);
		}
		return mCity;
	}

	public String getDistrict() {
		if (null == mDistrict) {
			throw new VModelAccessException(this, S_DISTRICT);
		}
		return mDistrict;
	}

	/**
	 * Passing null clears the province, so hasProvince turns false and getProvince throws again.
	 */
	public void setProvince(String province) {
		mProvince = province;
	}

	public void setCity(String city) {
		mCity = city;
	}

	public void setDistrict(String district) {
		mDistrict = district;
	}

	public boolean hasProvince() {
		return (null != mProvince);
	}

	public boolean hasCity() {
		return (null != mCity);
	}

	public boolean hasDistrict() {
		return (null != mDistrict);
	}

	// fields are matched by name hash or by member index
	protected void onObtainField(int index, IVFieldSetter out) {
		switch (index) {
		case PROVINCE:
		case 0:
			out.setStringValue(S_PROVINCE, mProvince);
			break;
		case CITY:
		case 1:
			out.setStringValue(S_CITY, mCity);
			break;
		case DISTRICT:
		case 2:
			out.setStringValue(S_DISTRICT, mDistrict);
			break;
		default:
			super.onObtainField(index, out);
		}
	}

	protected boolean onAssignField(int index, IVFieldGetter in) {
		boolean found = true;
		switch (index) {
		case PROVINCE:
		case 0:
			setProvince(in.getStringValue());
			break;
		case CITY:
		case 1:
			setCity(in.getStringValue());
			break;
		case DISTRICT:
		case 2:
			setDistrict(in.getStringValue());
			break;
		default:
			found = super.onAssignField(index, in);
		}
		return found;
	}

	public IVModel convert(IVModel model) {
		if (model instanceof VZyLocation) {
			VZyLocation bean = (VZyLocation) model;
			bean.mProvince = mProvince;
			bean.mCity = mCity;
			bean.mDistrict = mDistrict;
		}
		return super.convert(model);
	}

	/**
	 * The +3 matches the position cases 0 to 2 above. A new field needs cases in both switches, a
	 * copy in convert and a higher count here.
	 */
	public int getMemberCount() {
		return super.getMemberCount() + 3;
	}
}
