/*
 * Holds one book record as a set of optional fields and plugs them into the VBaseObjectModel field
 * protocol. The base class reads and writes fields through onAssignField and onObtainField, which
 * match either a position from 0 to 25 or a field's int constant and pass any other index to the
 * superclass. Numeric fields track presence with a separate flag, while text and nested-model
 * fields count as present when non-null. Getters throw VModelAccessException on absent fields, so
 * callers test the matching has method first. createModel builds the two nested models, and
 * convert copies every field into another VZyBook.
 */
package com.v.zy.model;

import org.prilarex.model.IVFieldGetter;
import org.prilarex.model.IVFieldSetter;
import org.prilarex.model.IVModel;
import org.prilarex.model.VBaseObjectModel;
import org.prilarex.model.VModelAccessException;

public class VZyBook extends VBaseObjectModel {
	/**
	 * Text keys of the fields. The same text appears as literals in the getters'
	 * VModelAccessException calls and in onObtainField, so renaming a key means changing it in
	 * each of those places.
	 */
	public static final String S_ID = "id";
	public static final String S_NAME = "name";
	public static final String S_SUBJECT_ID = "subject_id";
	public static final String S_GRADE_ID = "grade_id";
	public static final String S_BOOK_VERSION_ID = "book_version_id";
	public static final String S_VOLUMES_ID = "volumes_id";
	public static final String S_COVER_PHOTO = "cover_photo";
	public static final String S_COVER_PHOTO_THUMBNAIL = "cover_photo_thumbnail";
	public static final String S_CATALOG = "catalog";
	public static final String S_CATALOG_THUMBNAIL = "catalog_thumbnail";
	public static final String S_TYPE = "type";
	public static final String S_UPLOADER = "uploader";
	public static final String S_PRESS = "press";
	public static final String S_VERSION = "version";
	public static final String S_UPLOAD_TIME = "upload_time";
	public static final String S_PAGE = "page";
	public static final String S_NUM_PER_PAGE = "num_per_page";
	public static final String S_CONCERN_NUM = "concern_num";
	public static final String S_BOOK_TYPE = "book_type";
	public static final String S_BAR_CODE = "bar_code";
	public static final String S_WISH_NUM = "wish_num";
	public static final String S_USER_ANSWER_LIST = "user_answer_list";
	public static final String S_CONCERN_TIME = "concern_time";
	public static final String S_CIP = "cip";
	public static final String S_SORT_ID = "sort_id";
	public static final String S_CATALOG_INFO = "catalog_info";
	/**
	 * Alternative selectors for the same 26 fields, accepted alongside positions 0 to 25 in
	 * onAssignField and onObtainField. Java rejects duplicate case labels, so each value must
	 * differ from the others and from 0 to 25, and a new constant that clashes will not compile.
	 */
	public static final int ID = 3355;
	public static final int NAME = 3373707;
	public static final int SUBJECT_ID = -573637362;
	public static final int GRADE_ID = 89525891;
	public static final int BOOK_VERSION_ID = 270558456;
	public static final int VOLUMES_ID = -1551662463;
	public static final int COVER_PHOTO = 178851754;
	public static final int COVER_PHOTO_THUMBNAIL = -934261097;
	public static final int CATALOG = 555704345;
	public static final int CATALOG_THUMBNAIL = -900980666;
	public static final int TYPE = 3575610;
	public static final int UPLOADER = 1563991662;
	public static final int PRESS = 106931267;
	public static final int VERSION = 351608024;
	public static final int UPLOAD_TIME = 1064998475;
	public static final int PAGE = 3433103;
	public static final int NUM_PER_PAGE = 2094379274;
	public static final int CONCERN_NUM = 157156711;
	public static final int BOOK_TYPE = 2024830672;
	public static final int BAR_CODE = -1755218279;
	public static final int WISH_NUM = -969023506;
	public static final int USER_ANSWER_LIST = -1871953397;
	public static final int CONCERN_TIME = 577058060;
	public static final int CIP = 98506;
	public static final int SORT_ID = -2024591524;
	public static final int CATALOG_INFO = -1148066540;
	/**
	 * Each long or int field is paired with an mHas flag because a primitive cannot hold null. The
	 * flag, not the value, says whether the field was set, so a stored 0 and an unset field are
	 * told apart.
	 */
	private long mId;
	private boolean mHasId;
	/**
	 * Text fields carry no flag: null means absent, so getName, hasName and onObtainField all read
	 * presence from the reference itself.
	 */
	private String mName;
	private long mSubjectId;
	private boolean mHasSubjectId;
	private long mGradeId;
	private boolean mHasGradeId;
	private long mBookVersionId;
	private boolean mHasBookVersionId;
	private long mVolumesId;
	private boolean mHasVolumesId;
	private String mCoverPhoto;
	private String mCoverPhotoThumbnail;
	private String mCatalog;
	private String mCatalogThumbnail;
	private long mType;
	private boolean mHasType;
	private long mUploader;
	private boolean mHasUploader;
	private String mPress;
	private String mVersion;
	private String mUploadTime;
	private int mPage;
	private boolean mHasPage;
	private int mNumPerPage;
	private boolean mHasNumPerPage;
	private int mConcernNum;
	private boolean mHasConcernNum;
	private int mBookType;
	private boolean mHasBookType;
	private String mBarCode;
	private int mWishNum;
	private boolean mHasWishNum;
	/**
	 * Nested models are built by createModel when read through the base protocol and are cast in
	 * onAssignField; null means absent.
	 */
	private VZyUserAnswerList mUserAnswerList;
	private String mConcernTime;
	private String mCip;
	private long mSortId;
	private boolean mHasSortId;
	private VZyCatalog mCatalogInfo;

	/**
	 * Returns the id only after setId has run on this object or convert copied a true flag into
	 * it. Otherwise it throws VModelAccessException naming "id", even though mId would read 0. The
	 * other flagged getters follow the same rule.
	 */
	public long getId() {
		if (!mHasId) {
			throw new VModelAccessException(this, "id");
		}
		return mId;
	}

	/**
	 * Throws when the name is null, so setName(null) makes a later getName fail; check hasName
	 * first when the field is optional. The other text and model getters behave the same way.
	 */
	public String getName() {
		if (mName == null) {
			throw new VModelAccessException(this, "name");
		}
		return mName;
	}

	public long getSubjectId() {
		if (!mHasSubjectId) {
			throw new VModelAccessException(this, "subject_id");
		}
		return mSubjectId;
	}

	public long getGradeId() {
		if (!mHasGradeId) {
			throw new VModelAccessException(this, "grade_id");
		}
		return mGradeId;
	}

	public long getBookVersionId() {
		if (!mHasBookVersionId) {
			throw new VModelAccessException(this, "book_version_id");
		}
		return mBookVersionId;
	}

	public long getVolumesId() {
		if (!mHasVolumesId) {
			throw new VModelAccessException(this, "volumes_id");
		}
		return mVolumesId;
	}

	public String getCoverPhoto() {
		if (mCoverPhoto == null) {
			throw new VModelAccessException(this, "cover_photo");
		}
		return mCoverPhoto;
	}

	public String getCoverPhotoThumbnail() {
		if (mCoverPhotoThumbnail == null) {
			throw new VModelAccessException(this, "cover_photo_thumbnail");
		}
		return mCoverPhotoThumbnail;
	}

	public String getCatalog() {
		if (mCatalog == null) {
			throw new VModelAccessException(this, "catalog");
		}
		return mCatalog;
	}

	public String getCatalogThumbnail() {
		if (mCatalogThumbnail == null) {
			throw new VModelAccessException(this, "catalog_thumbnail");
		}
		return mCatalogThumbnail;
	}

	public long getType() {
		if (!mHasType) {
			throw new VModelAccessException(this, "type");
		}
		return mType;
	}

	public long getUploader() {
		if (!mHasUploader) {
			throw new VModelAccessException(this, "uploader");
		}
		return mUploader;
	}

	public String getPress() {
		if (mPress == null) {
			throw new VModelAccessException(this, "press");
		}
		return mPress;
	}

	public String getVersion() {
		if (mVersion == null) {
			throw new VModelAccessException(this, "version");
		}
		return mVersion;
	}

	public String getUploadTime() {
		if (mUploadTime == null) {
			throw new VModelAccessException(this, "upload_time");
		}
		return mUploadTime;
	}

	public int getPage() {
		if (!mHasPage) {
			throw new VModelAccessException(this, "page");
		}
		return mPage;
	}

	public int getNumPerPage() {
		if (!mHasNumPerPage) {
			throw new VModelAccessException(this, "num_per_page");
		}
		return mNumPerPage;
	}

	public int getConcernNum() {
		if (!mHasConcernNum) {
			throw new VModelAccessException(this, "concern_num");
		}
		return mConcernNum;
	}

	public int getBookType() {
		if (!mHasBookType) {
			throw new VModelAccessException(this, "book_type");
		}
		return mBookType;
	}

	public String getBarCode() {
		if (mBarCode == null) {
			throw new VModelAccessException(this, "bar_code");
		}
		return mBarCode;
	}

	public int getWishNum() {
		if (!mHasWishNum) {
			throw new VModelAccessException(this, "wish_num");
		}
		return mWishNum;
	}

	/**
	 * Returns the stored reference itself, so changes made through it show up in this book and in
	 * any book that convert filled from it.
	 */
	public VZyUserAnswerList getUserAnswerList() {
		if (mUserAnswerList == null) {
			throw new VModelAccessException(this, "user_answer_list");
		}
		return mUserAnswerList;
	}

	public String getConcernTime() {
		if (mConcernTime == null) {
			throw new VModelAccessException(this, "concern_time");
		}
		return mConcernTime;
	}

	public String getCip() {
		if (mCip == null) {
			throw new VModelAccessException(this, "cip");
		}
		return mCip;
	}

	public long getSortId() {
		if (!mHasSortId) {
			throw new VModelAccessException(this, "sort_id");
		}
		return mSortId;
	}

	public VZyCatalog getCatalogInfo() {
		if (mCatalogInfo == null) {
			throw new VModelAccessException(this, "catalog_info");
		}
		return mCatalogInfo;
	}

	/**
	 * Sets the value and marks it present in one step. Only convert from a book whose flag is
	 * unset turns the flag off again.
	 */
	public void setId(long id) {
		mId = id;
		mHasId = true;
	}

	/**
	 * No presence flag here: passing null marks the name absent again, and hasName, getName and
	 * onObtainField all follow that.
	 */
	public void setName(String name) {
		mName = name;
	}

	public void setSubjectId(long subjectId) {
		mSubjectId = subjectId;
		mHasSubjectId = true;
	}

	public void setGradeId(long gradeId) {
		mGradeId = gradeId;
		mHasGradeId = true;
	}

	public void setBookVersionId(long bookVersionId) {
		mBookVersionId = bookVersionId;
		mHasBookVersionId = true;
	}

	public void setVolumesId(long volumesId) {
		mVolumesId = volumesId;
		mHasVolumesId = true;
	}

	public void setCoverPhoto(String coverPhoto) {
		mCoverPhoto = coverPhoto;
	}

	public void setCoverPhotoThumbnail(String coverPhotoThumbnail) {
		mCoverPhotoThumbnail = coverPhotoThumbnail;
	}

	public void setCatalog(String catalog) {
		mCatalog = catalog;
	}

	public void setCatalogThumbnail(String catalogThumbnail) {
		mCatalogThumbnail = catalogThumbnail;
	}

	public void setType(long type) {
		mType = type;
		mHasType = true;
	}

	public void setUploader(long uploader) {
		mUploader = uploader;
		mHasUploader = true;
	}

	public void setPress(String press) {
		mPress = press;
	}

	public void setVersion(String version) {
		mVersion = version;
	}

	public void setUploadTime(String uploadTime) {
		mUploadTime = uploadTime;
	}

	/**
	 * For example, setPage(0) makes hasPage true and getPage return 0, while on a book that never
	 * got a page getPage throws.
	 */
	public void setPage(int page) {
		mPage = page;
		mHasPage = true;
	}

	public void setNumPerPage(int numPerPage) {
		mNumPerPage = numPerPage;
		mHasNumPerPage = true;
	}

	public void setConcernNum(int concernNum) {
		mConcernNum = concernNum;
		mHasConcernNum = true;
	}

	public void setBookType(int bookType) {
		mBookType = bookType;
		mHasBookType = true;
	}

	public void setBarCode(String barCode) {
		mBarCode = barCode;
	}

	public void setWishNum(int wishNum) {
		mWishNum = wishNum;
		mHasWishNum = true;
	}

	public void setUserAnswerList(VZyUserAnswerList userAnswerList) {
		mUserAnswerList = userAnswerList;
	}

	public void setConcernTime(String concernTime) {
		mConcernTime = concernTime;
	}

	public void setCip(String cip) {
		mCip = cip;
	}

	public void setSortId(long sortId) {
		mSortId = sortId;
		mHasSortId = true;
	}

	public void setCatalogInfo(VZyCatalog catalogInfo) {
		mCatalogInfo = catalogInfo;
	}

	/**
	 * Numeric fields report their flag; the text and model checks below test for null instead.
	 * Call these before the getters to avoid VModelAccessException.
	 */
	public boolean hasId() {
		return mHasId;
	}

	public boolean hasName() {
		return mName != null;
	}

	public boolean hasSubjectId() {
		return mHasSubjectId;
	}

	public boolean hasGradeId() {
		return mHasGradeId;
	}

	public boolean hasBookVersionId() {
		return mHasBookVersionId;
	}

	public boolean hasVolumesId() {
		return mHasVolumesId;
	}

	public boolean hasCoverPhoto() {
		return mCoverPhoto != null;
	}

	public boolean hasCoverPhotoThumbnail() {
		return mCoverPhotoThumbnail != null;
	}

	public boolean hasCatalog() {
		return mCatalog != null;
	}

	public boolean hasCatalogThumbnail() {
		return mCatalogThumbnail != null;
	}

	public boolean hasType() {
		return mHasType;
	}

	public boolean hasUploader() {
		return mHasUploader;
	}

	public boolean hasPress() {
		return mPress != null;
	}

	public boolean hasVersion() {
		return mVersion != null;
	}

	public boolean hasUploadTime() {
		return mUploadTime != null;
	}

	public boolean hasPage() {
		return mHasPage;
	}

	public boolean hasNumPerPage() {
		return mHasNumPerPage;
	}

	public boolean hasConcernNum() {
		return mHasConcernNum;
	}

	public boolean hasBookType() {
		return mHasBookType;
	}

	public boolean hasBarCode() {
		return mBarCode != null;
	}

	public boolean hasWishNum() {
		return mHasWishNum;
	}

	public boolean hasUserAnswerList() {
		return mUserAnswerList != null;
	}

	public boolean hasConcernTime() {
		return mConcernTime != null;
	}

	public boolean hasCip() {
		return mCip != null;
	}

	public boolean hasSortId() {
		return mHasSortId;
	}

	public boolean hasCatalogInfo() {
		return mCatalogInfo != null;
	}

	/**
	 * Adds this class's 26 fields, positions 0 to 25 below, to the count the superclass reports. A
	 * new field needs this number raised, a case in both switch methods and a line in convert to
	 * stay consistent.
	 */
	@Override
	public int getMemberCount() {
		return super.getMemberCount() + 26;
	}

	/**
	 * Stores one incoming value. The index is either a position from 0 to 25 or one of the int
	 * constants, and the getter is read with the type the field needs: long, int, String or model.
	 * Returns true for fields handled here and whatever the superclass returns otherwise.
	 */
	@Override
	protected boolean onAssignField(int index, IVFieldGetter getter) {
		// Stays true for every field matched below; only the default branch replaces it.
		boolean b = true;
		switch (index) {
		// Both labels fall into the same branch, so onAssignField(0, g) and onAssignField(ID, g)
		// both call setId(g.getLongValue()) and mark the id present.
		case 0:
		case ID:
			setId(getter.getLongValue());
			break;
		case 1:
		case NAME:
			setName(getter.getStringValue());
			break;
		case 2:
		case SUBJECT_ID:
			setSubjectId(getter.getLongValue());
			break;
		case 3:
		case GRADE_ID:
			setGradeId(getter.getLongValue());
			break;
		case 4:
		case BOOK_VERSION_ID:
			setBookVersionId(getter.getLongValue());
			break;
		case 5:
		case VOLUMES_ID:
			setVolumesId(getter.getLongValue());
			break;
		case 6:
		case COVER_PHOTO:
			setCoverPhoto(getter.getStringValue());
			break;
		case 7:
		case COVER_PHOTO_THUMBNAIL:
			setCoverPhotoThumbnail(getter.getStringValue());
			break;
		case 8:
		case CATALOG:
			setCatalog(getter.getStringValue());
			break;
		case 9:
		case CATALOG_THUMBNAIL:
			setCatalogThumbnail(getter.getStringValue());
			break;
		case 10:
		case TYPE:
			setType(getter.getLongValue());
			break;
		case 11:
		case UPLOADER:
			setUploader(getter.getLongValue());
			break;
		case 12:
		case PRESS:
			setPress(getter.getStringValue());
			break;
		case 13:
		case VERSION:
			setVersion(getter.getStringValue());
			break;
		case 14:
		case UPLOAD_TIME:
			setUploadTime(getter.getStringValue());
			break;
		// Example: index 15 with a getter holding 3 calls setPage(3), so mPage becomes 3, mHasPage
		// becomes true and the method returns true; getPage then returns 3.
		case 15:
		case PAGE:
			setPage(getter.getIntValue());
			break;
		case 16:
		case NUM_PER_PAGE:
			setNumPerPage(getter.getIntValue());
			break;
		case 17:
		case CONCERN_NUM:
			setConcernNum(getter.getIntValue());
			break;
		case 18:
		case BOOK_TYPE:
			setBookType(getter.getIntValue());
			break;
		case 19:
		case BAR_CODE:
			setBarCode(getter.getStringValue());
			break;
		case 20:
		case WISH_NUM:
			setWishNum(getter.getIntValue());
			break;
		// The getter's model value is cast, so a value of another class throws ClassCastException,
		// while null is stored and leaves the list absent.
		case 21:
		case USER_ANSWER_LIST:
			setUserAnswerList((VZyUserAnswerList) getter.getModelValue());
			break;
		case 22:
		case CONCERN_TIME:
			setConcernTime(getter.getStringValue());
			break;
		case 23:
		case CIP:
			setCip(getter.getStringValue());
			break;
		case 24:
		case SORT_ID:
			setSortId(getter.getLongValue());
			break;
		case 25:
		case CATALOG_INFO:
			setCatalogInfo((VZyCatalog) getter.getModelValue());
			break;
		// Indices not listed above are handled by the superclass, whose return value becomes this
		// method's result.
		default:
			b = super.onAssignField(index, getter);
			break;
		}
		return b;
	}

	/**
	 * Hands one field to the setter under its text key. Numeric fields pass their presence flag
	 * along with the value so the setter can tell unset from zero; text and model fields pass the
	 * reference, where null stands for absent.
	 */
	@Override
	protected void onObtainField(int index, IVFieldSetter setter) {
		switch (index) {
		case 0:
		case ID:
			// Passes mHasId alongside mId. When the flag is false, mId still holds the default 0,
			// and only the flag marks it as unset.
			setter.setLongValue(mHasId, "id", mId);
			break;
		case 1:
		case NAME:
			setter.setStringValue("name", mName);
			break;
		case 2:
		case SUBJECT_ID:
			setter.setLongValue(mHasSubjectId, "subject_id", mSubjectId);
			break;
		case 3:
		case GRADE_ID:
			setter.setLongValue(mHasGradeId, "grade_id", mGradeId);
			break;
		case 4:
		case BOOK_VERSION_ID:
			setter.setLongValue(mHasBookVersionId, "book_version_id", mBookVersionId);
			break;
		case 5:
		case VOLUMES_ID:
			setter.setLongValue(mHasVolumesId, "volumes_id", mVolumesId);
			break;
		case 6:
		case COVER_PHOTO:
			setter.setStringValue("cover_photo", mCoverPhoto);
			break;
		case 7:
		case COVER_PHOTO_THUMBNAIL:
			setter.setStringValue("cover_photo_thumbnail", mCoverPhotoThumbnail);
			break;
		case 8:
		case CATALOG:
			setter.setStringValue("catalog", mCatalog);
			break;
		case 9:
		case CATALOG_THUMBNAIL:
			setter.setStringValue("catalog_thumbnail", mCatalogThumbnail);
			break;
		case 10:
		case TYPE:
			setter.setLongValue(mHasType, "type", mType);
			break;
		case 11:
		case UPLOADER:
			setter.setLongValue(mHasUploader, "uploader", mUploader);
			break;
		case 12:
		case PRESS:
			setter.setStringValue("press", mPress);
			break;
		case 13:
		case VERSION:
			setter.setStringValue("version", mVersion);
			break;
		case 14:
		case UPLOAD_TIME:
			setter.setStringValue("upload_time", mUploadTime);
			break;
		case 15:
		case PAGE:
			setter.setIntValue(mHasPage, "page", mPage);
			break;
		case 16:
		case NUM_PER_PAGE:
			setter.setIntValue(mHasNumPerPage, "num_per_page", mNumPerPage);
			break;
		case 17:
		case CONCERN_NUM:
			setter.setIntValue(mHasConcernNum, "concern_num", mConcernNum);
			break;
		case 18:
		case BOOK_TYPE:
			setter.setIntValue(mHasBookType, "book_type", mBookType);
			break;
		case 19:
		case BAR_CODE:
			setter.setStringValue("bar_code", mBarCode);
			break;
		case 20:
		case WISH_NUM:
			setter.setIntValue(mHasWishNum, "wish_num", mWishNum);
			break;
		case 21:
		case USER_ANSWER_LIST:
			// The nested model goes out by reference under "user_answer_list", including null when
			// it was never set.
			setter.setModelValue("user_answer_list", mUserAnswerList);
			break;
		case 22:
		case CONCERN_TIME:
			setter.setStringValue("concern_time", mConcernTime);
			break;
		case 23:
		case CIP:
			setter.setStringValue("cip", mCip);
			break;
		case 24:
		case SORT_ID:
			setter.setLongValue(mHasSortId, "sort_id", mSortId);
			break;
		case 25:
		case CATALOG_INFO:
			setter.setModelValue("catalog_info", mCatalogInfo);
			break;
		// Any other index is passed on to the superclass unchanged.
		default:
			super.onObtainField(index, setter);
			break;
		}
	}

	/**
	 * Supplies an empty nested model for the two model fields, keyed by their constants
	 * USER_ANSWER_LIST and CATALOG_INFO. withID and readOnly are used only when another index is
	 * passed to the superclass.
	 */
	@Override
	public IVModel createModel(boolean withID, int index, boolean readOnly) {
		IVModel model = null;
		switch (index) {
		case USER_ANSWER_LIST:
			model = new VZyUserAnswerList();
			break;
		case CATALOG_INFO:
			model = new VZyCatalog();
			break;
		default:
			model = super.createModel(withID, index, readOnly);
			break;
		}
		return model;
	}

	/**
	 * Copies every field of this book, flags included, into target when it is a VZyBook, then runs
	 * the superclass conversion and returns its result. For any other target type only the
	 * superclass step runs.
	 */
	@Override
	public IVModel convert(IVModel target) {
		// Flags are copied next to their values so the target reports the same presence: if this
		// book's page was never set, getPage on the target throws too.
		if (target instanceof VZyBook) {
			VZyBook book = (VZyBook) target;
			book.mId = mId;
			book.mHasId = mHasId;
			book.mName = mName;
			book.mSubjectId = mSubjectId;
			book.mHasSubjectId = mHasSubjectId;
			book.mGradeId = mGradeId;
			book.mHasGradeId = mHasGradeId;
			book.mBookVersionId = mBookVersionId;
			book.mHasBookVersionId = mHasBookVersionId;
			book.mVolumesId = mVolumesId;
			book.mHasVolumesId = mHasVolumesId;
			book.mCoverPhoto = mCoverPhoto;
			book.mCoverPhotoThumbnail = mCoverPhotoThumbnail;
			book.mCatalog = mCatalog;
			book.mCatalogThumbnail = mCatalogThumbnail;
			book.mType = mType;
			book.mHasType = mHasType;
			book.mUploader = mUploader;
			book.mHasUploader = mHasUploader;
			book.mPress = mPress;
			book.mVersion = mVersion;
			book.mUploadTime = mUploadTime;
			book.mPage = mPage;
			book.mHasPage = mHasPage;
			book.mNumPerPage = mNumPerPage;
			book.mHasNumPerPage = mHasNumPerPage;
			book.mConcernNum = mConcernNum;
			book.mHasConcernNum = mHasConcernNum;
			book.mBookType = mBookType;
			book.mHasBookType = mHasBookType;
			book.mBarCode = mBarCode;
			book.mWishNum = mWishNum;
			book.mHasWishNum = mHasWishNum;
			// Nested models are assigned, not cloned, so source and target share the same list and
			// catalog objects afterward.
			book.mUserAnswerList = mUserAnswerList;
			book.mConcernTime = mConcernTime;
			book.mCip = mCip;
			book.mSortId = mSortId;
			book.mHasSortId = mHasSortId;
			book.mCatalogInfo = mCatalogInfo;
		}
		// The superclass step runs after the copy above, and its return value is what the caller
		// receives.
		return super.convert(target);
	}
}
