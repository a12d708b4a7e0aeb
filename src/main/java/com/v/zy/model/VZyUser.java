/*
 * Holds a user record of twenty fields: ids, credentials, names, int codes, a register time,
 * region names with their ids, school, grade and an avatar address. Every field can be absent.
 * Primitive fields keep a flag beside the value, and string fields use null to mean absent.
 * Getters throw for an absent field, setters mark a field present, and has-methods test presence
 * without throwing. The two switches expose the fields to generic readers and writers, either by a
 * name key or by member index 0 to 19. convert copies the whole state into another VZyUser.
 */
package com.v.zy.model;

import org.prilarex.model.IVFieldGetter;
import org.prilarex.model.IVFieldSetter;
import org.prilarex.model.IVModel;
import org.prilarex.model.VBaseObjectModel;
import org.prilarex.model.VModelAccessException;

/**
 * The logged-in user as the server sends it; the cache keeps it as JSON in its user table.
 * account and password are the credentials the login was made with, put back by the app after login.
 */
public class VZyUser extends VBaseObjectModel {
	/**
	 * Each field has a name constant, an int key that the two switches accept, and its storage;
	 * primitive fields add an mHas flag because 0 is a valid value.
	 */
	public final static String S_ID = "id";
	public final static int ID = 3355;
	private long mId;
	/**
	 * Only setId or convert raises this flag, and no method here lowers it again.
	 */
	private boolean mHasId;

	public final static String S_ACCOUNT = "account";
	public final static int ACCOUNT = -1177318867;
	/**
	 * String fields carry no flag: null means absent, so setAccount(null) makes hasAccount false
	 * again.
	 */
	private String mAccount;

	public final static String S_PASSWORD = "password";
	public final static int PASSWORD = 1216985755;
	/**
	 * The password is kept as the plain string given to setPassword, and onObtainField writes it
	 * out at index 2 like the other strings.
	 */
	private String mPassword;

	public final static String S_NICKNAME = "nickname";
	public final static int NICKNAME = 70690926;
	private String mNickname;

	public final static String S_REAL_NAME = "real_name";
	public final static int REAL_NAME = -884593524;
	private String mRealName;

	public final static String S_SEX = "sex";
	public final static int SEX = 113766;
	private int mSex;
	private boolean mHasSex;

	public final static String S_REGISTER_TYPE = "register_type";
	public final static int REGISTER_TYPE = -1389901994;
	private int mRegisterType;
	private boolean mHasRegisterType;

	public final static String S_SQL_TYPE = "sql_type";
	public final static int SQL_TYPE = -1048315125;
	/**
	 * sql_type is an int like sex, register_type, score and status; this class gives the values no
	 * meaning and checks only whether they are present.
	 */
	private int mSqlType;
	private boolean mHasSqlType;

	public final static String S_SCORE = "score";
	public final static int SCORE = 109264530;
	private int mScore;
	private boolean mHasScore;

	public final static String S_REGISTER_TIME = "register_time";
	public final static int REGISTER_TIME = -1389917463;
	private long mRegisterTime;
	/**
	 * The register time is a long stored unconverted; no unit or time zone is applied here.
	 */
	private boolean mHasRegisterTime;

	public final static String S_PROVINCE = "province";
	public final static int PROVINCE = -987485392;
	private String mProvince;

	public final static String S_CITY = "city";
	public final static int CITY = 3053931;
	private String mCity;

	public final static String S_COUNTY = "county";
	public final static int COUNTY = -1354575542;
	private String mCounty;

	public final static String S_SCHOOL = "school";
	public final static int SCHOOL = -907977868;
	private String mSchool;

	public final static String S_GRADE = "grade";
	public final static int GRADE = 98615255;
	private String mGrade;

	public final static String S_HEAD_PORTRAIT = "head_portrait";
	public final static int HEAD_PORTRAIT = -159007974;
	private String mHeadPortrait;

	public final static String S_PROVINCE_ID = "province_id";
	public final static int PROVINCE_ID = -1946208118;
	private long mProvinceId;
	/**
	 * The region ids are kept apart from the province, city and county names, so setting one never
	 * changes the other.
	 */
	private boolean mHasProvinceId;

	public final static String S_CITY_ID = "city_id";
	public final static int CITY_ID = 785439855;
	private long mCityId;
	private boolean mHasCityId;

	public final static String S_COUNTY_ID = "county_id";
	public final static int COUNTY_ID = 1352836144;
	private long mCountyId;
	private boolean mHasCountyId;

	public final static String S_STATUS = "status";
	public final static int STATUS = -892481550;
	private int mStatus;
	private boolean mHasStatus;

	/**
	 * Getters throw VModelAccessException naming the field when it is absent. For example, a user
	 * given only setId(7) returns 7 here, while getNickname on the same user throws.
	 */
	public long getId() {
		if (!mHasId) {
			throw new VModelAccessException(this, S_ID);
		}
		return mId;
	}

	/**
	 * String getters return any non-null value as it is; only null throws.
	 */
	public String getAccount() {
		if (null == mAccount) {
			throw new VModelAccessException(this, S_ACCOUNT);
		}
		return mAccount;
	}

	public String getPassword() {
		if (null == mPassword) {
			throw new VModelAccessException(this, S_PASSWORD);
		}
		return mPassword;
	}

	public String getNickname() {
		if (null == mNickname) {
			throw new VModelAccessException(this, S_NICKNAME);
		}
		return mNickname;
	}

	public String getRealName() {
		if (null == mRealName) {
			throw new VModelAccessException(this, S_REAL_NAME);
		}
		return mRealName;
	}

	/**
	 * Returns the raw int without any range check.
	 */
	public int getSex() {
		if (!mHasSex) {
			throw new VModelAccessException(this, S_SEX);
		}
		return mSex;
	}

	public int getRegisterType() {
		if (!mHasRegisterType) {
			throw new VModelAccessException(this, S_REGISTER_TYPE);
		}
		return mRegisterType;
	}

	public int getSqlType() {
		if (!mHasSqlType) {
			throw new VModelAccessException(this, S_SQL_TYPE);
		}
		return mSqlType;
	}

	public int getScore() {
		if (!mHasScore) {
			throw new VModelAccessException(this, S_SCORE);
		}
		return mScore;
	}

	public long getRegisterTime() {
		if (!mHasRegisterTime) {
			throw new VModelAccessException(this, S_REGISTER_TIME);
		}
		return mRegisterTime;
	}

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

	public String getCounty() {
		if (null == mCounty) {
			throw new VModelAccessException(this, S_COUNTY);
		}
		return mCounty;
	}

	public String getSchool() {
		if (null == mSchool) {
			throw new VModelAccessException(this, S_SCHOOL);
		}
		return mSchool;
	}

	public String getGrade() {
		if (null == mGrade) {
			throw new VModelAccessException(this, S_GRADE);
		}
		return mGrade;
	}

	public String getHeadPortrait() {
		if (null == mHeadPortrait) {
			throw new VModelAccessException(this, S_HEAD_PORTRAIT);
		}
		return mHeadPortrait;
	}

	public long getProvinceId() {
		if (!mHasProvinceId) {
			throw new VModelAccessException(this, S_PROVINCE_ID);
		}
		return mProvinceId;
	}

	public long getCityId() {
		if (!mHasCityId) {
			throw new VModelAccessException(this, S_CITY_ID);
		}
		return mCityId;
	}

	public long getCountyId() {
		if (!mHasCountyId) {
			throw new VModelAccessException(this, S_COUNTY_ID);
		}
		return mCountyId;
	}

	public int getStatus() {
		if (!mHasStatus) {
			throw new VModelAccessException(this, S_STATUS);
		}
		return mStatus;
	}

	/**
	 * Primitive setters store the value and raise the flag together, so once this has run getId
	 * cannot throw.
	 */
	public void setId(long id) {
		mId = id;
		mHasId = true;
	}

	/**
	 * String setters store the reference they are given; passing null unsets the field.
	 */
	public void setAccount(String account) {
		mAccount = account;
	}

	public void setPassword(String password) {
		mPassword = password;
	}

	public void setNickname(String nickname) {
		mNickname = nickname;
	}

	public void setRealName(String realName) {
		mRealName = realName;
	}

	public void setSex(int sex) {
		mSex = sex;
		mHasSex = true;
	}

	public void setRegisterType(int registerType) {
		mRegisterType = registerType;
		mHasRegisterType = true;
	}

	public void setSqlType(int sqlType) {
		mSqlType = sqlType;
		mHasSqlType = true;
	}

	public void setScore(int score) {
		mScore = score;
		mHasScore = true;
	}

	public void setRegisterTime(long registerTime) {
		mRegisterTime = registerTime;
		mHasRegisterTime = true;
	}

	public void setProvince(String province) {
		mProvince = province;
	}

	public void setCity(String city) {
		mCity = city;
	}

	public void setCounty(String county) {
		mCounty = county;
	}

	public void setSchool(String school) {
		mSchool = school;
	}

	public void setGrade(String grade) {
		mGrade = grade;
	}

	public void setHeadPortrait(String headPortrait) {
		mHeadPortrait = headPortrait;
	}

	public void setProvinceId(long provinceId) {
		mProvinceId = provinceId;
		mHasProvinceId = true;
	}

	public void setCityId(long cityId) {
		mCityId = cityId;
		mHasCityId = true;
	}

	public void setCountyId(long countyId) {
		mCountyId = countyId;
		mHasCountyId = true;
	}

	public void setStatus(int status) {
		mStatus = status;
		mHasStatus = true;
	}

	/**
	 * Presence checks read the flag for primitives and test for null for strings, and they never
	 * throw.
	 */
	public boolean hasId() {
		return mHasId;
	}

	public boolean hasAccount() {
		return (null != mAccount);
	}

	public boolean hasPassword() {
		return (null != mPassword);
	}

	public boolean hasNickname() {
		return (null != mNickname);
	}

	public boolean hasRealName() {
		return (null != mRealName);
	}

	public boolean hasSex() {
		return mHasSex;
	}

	public boolean hasRegisterType() {
		return mHasRegisterType;
	}

	public boolean hasSqlType() {
		return mHasSqlType;
	}

	public boolean hasScore() {
		return mHasScore;
	}

	public boolean hasRegisterTime() {
		return mHasRegisterTime;
	}

	public boolean hasProvince() {
		return (null != mProvince);
	}

	public boolean hasCity() {
		return (null != mCity);
	}

	public boolean hasCounty() {
		return (null != mCounty);
	}

	public boolean hasSchool() {
		return (null != mSchool);
	}

	public boolean hasGrade() {
		return (null != mGrade);
	}

	public boolean hasHeadPortrait() {
		return (null != mHeadPortrait);
	}

	public boolean hasProvinceId() {
		return mHasProvinceId;
	}

	public boolean hasCityId() {
		return mHasCityId;
	}

	public boolean hasCountyId() {
		return mHasCountyId;
	}

	public boolean hasStatus() {
		return mHasStatus;
	}

	// fields are matched by name hash or by member index
	protected void onObtainField(int index, IVFieldSetter out) {
		// Each case hands out the field name and value. Long and int fields also pass their flag,
		// so the receiver can tell an absent 0 from a real one, and string fields pass null when
		// absent. Keys that no case matches go to the superclass.
		switch (index) {
		case ID:
		// Indexes 0 to 19 follow the order the fields are declared in, and getMemberCount adds 20
		// for them.
		case 0:
			out.setLongValue(mHasId, S_ID, mId);
			break;
		case ACCOUNT:
		case 1:
			out.setStringValue(S_ACCOUNT, mAccount);
			break;
		case PASSWORD:
		case 2:
			out.setStringValue(S_PASSWORD, mPassword);
			break;
		case NICKNAME:
		case 3:
			out.setStringValue(S_NICKNAME, mNickname);
			break;
		case REAL_NAME:
		case 4:
			out.setStringValue(S_REAL_NAME, mRealName);
			break;
		// Int fields go through setIntValue and long fields through setLongValue; changing a
		// field's type means changing both switches, its getter and its setter.
		case SEX:
		case 5:
			out.setIntValue(mHasSex, S_SEX, mSex);
			break;
		case REGISTER_TYPE:
		case 6:
			out.setIntValue(mHasRegisterType, S_REGISTER_TYPE, mRegisterType);
			break;
		case SQL_TYPE:
		case 7:
			out.setIntValue(mHasSqlType, S_SQL_TYPE, mSqlType);
			break;
		case SCORE:
		case 8:
			out.setIntValue(mHasScore, S_SCORE, mScore);
			break;
		case REGISTER_TIME:
		case 9:
			out.setLongValue(mHasRegisterTime, S_REGISTER_TIME, mRegisterTime);
			break;
		case PROVINCE:
		case 10:
			out.setStringValue(S_PROVINCE, mProvince);
			break;
		case CITY:
		case 11:
			out.setStringValue(S_CITY, mCity);
			break;
		case COUNTY:
		case 12:
			out.setStringValue(S_COUNTY, mCounty);
			break;
		case SCHOOL:
		case 13:
			out.setStringValue(S_SCHOOL, mSchool);
			break;
		case GRADE:
		case 14:
			out.setStringValue(S_GRADE, mGrade);
			break;
		case HEAD_PORTRAIT:
		case 15:
			out.setStringValue(S_HEAD_PORTRAIT, mHeadPortrait);
			break;
		case PROVINCE_ID:
		case 16:
			out.setLongValue(mHasProvinceId, S_PROVINCE_ID, mProvinceId);
			break;
		case CITY_ID:
		case 17:
			out.setLongValue(mHasCityId, S_CITY_ID, mCityId);
			break;
		case COUNTY_ID:
		case 18:
			out.setLongValue(mHasCountyId, S_COUNTY_ID, mCountyId);
			break;
		case STATUS:
		case 19:
			out.setIntValue(mHasStatus, S_STATUS, mStatus);
			break;
		default:
			super.onObtainField(index, out);
		}
	}

	/**
	 * Reads each value with the getter that matches the field's type and stores it through the
	 * setter, so flags rise as a plain set would. For example, key REGISTER_TIME or index 9 calls
	 * setRegisterTime(in.getLongValue()), and hasRegisterTime then returns true.
	 */
	protected boolean onAssignField(int index, IVFieldGetter in) {
		// found starts true, so every matched case reports success; it becomes false only when the
		// superclass also rejects the key.
		boolean found = true;
		switch (index) {
		case ID:
		case 0:
			setId(in.getLongValue());
			break;
		case ACCOUNT:
		case 1:
			setAccount(in.getStringValue());
			break;
		// A null string read here clears the password, the same as setPassword(null).
		case PASSWORD:
		case 2:
			setPassword(in.getStringValue());
			break;
		case NICKNAME:
		case 3:
			setNickname(in.getStringValue());
			break;
		case REAL_NAME:
		case 4:
			setRealName(in.getStringValue());
			break;
		case SEX:
		case 5:
			setSex(in.getIntValue());
			break;
		case REGISTER_TYPE:
		case 6:
			setRegisterType(in.getIntValue());
			break;
		case SQL_TYPE:
		case 7:
			setSqlType(in.getIntValue());
			break;
		case SCORE:
		case 8:
			setScore(in.getIntValue());
			break;
		case REGISTER_TIME:
		case 9:
			setRegisterTime(in.getLongValue());
			break;
		case PROVINCE:
		case 10:
			setProvince(in.getStringValue());
			break;
		case CITY:
		case 11:
			setCity(in.getStringValue());
			break;
		case COUNTY:
		case 12:
			setCounty(in.getStringValue());
			break;
		case SCHOOL:
		case 13:
			setSchool(in.getStringValue());
			break;
		case GRADE:
		case 14:
			setGrade(in.getStringValue());
			break;
		case HEAD_PORTRAIT:
		case 15:
			setHeadPortrait(in.getStringValue());
			break;
		case PROVINCE_ID:
		case 16:
			setProvinceId(in.getLongValue());
			break;
		case CITY_ID:
		case 17:
			setCityId(in.getLongValue());
			break;
		case COUNTY_ID:
		case 18:
			setCountyId(in.getLongValue());
			break;
		case STATUS:
		case 19:
			setStatus(in.getIntValue());
			break;
		default:
			found = super.onAssignField(index, in);
		}
		return found;
	}

	public IVModel convert(IVModel model) {
		// Copies every value and flag into model when it is a VZyUser, absent fields included. A
		// target whose nickname was "a" has no nickname afterwards if this user has none. The
		// string references are shared, not duplicated. super.convert then runs, and its result is
		// returned.
		if (model instanceof VZyUser) {
			VZyUser bean = (VZyUser) model;
			// Fields are assigned directly, bypassing the setters, so each flag is copied as it
			// stands instead of being forced to true.
			bean.mId = mId;
			bean.mHasId = mHasId;
			bean.mAccount = mAccount;
			bean.mPassword = mPassword;
			bean.mNickname = mNickname;
			bean.mRealName = mRealName;
			bean.mSex = mSex;
			bean.mHasSex = mHasSex;
			bean.mRegisterType = mRegisterType;
			bean.mHasRegisterType = mHasRegisterType;
			bean.mSqlType = mSqlType;
			bean.mHasSqlType = mHasSqlType;
			bean.mScore = mScore;
			bean.mHasScore = mHasScore;
			bean.mRegisterTime = mRegisterTime;
			bean.mHasRegisterTime = mHasRegisterTime;
			bean.mProvince = mProvince;
			bean.mCity = mCity;
			bean.mCounty = mCounty;
			bean.mSchool = mSchool;
			bean.mGrade = mGrade;
			bean.mHeadPortrait = mHeadPortrait;
			bean.mProvinceId = mProvinceId;
			bean.mHasProvinceId = mHasProvinceId;
			bean.mCityId = mCityId;
			bean.mHasCityId = mHasCityId;
			bean.mCountyId = mCountyId;
			bean.mHasCountyId = mHasCountyId;
			bean.mStatus = mStatus;
			bean.mHasStatus = mHasStatus;
		}
		return super.convert(model);
	}

	/**
	 * 20 is the count of indexes 0 to 19 handled above. A new field needs a new index, cases in
	 * both switches, a copy in convert and this number raised.
	 */
	public int getMemberCount() {
		return super.getMemberCount() + 20;
	}
}
