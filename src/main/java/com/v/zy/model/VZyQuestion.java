/*
 * Holds one question record and moves it in and out of the prilarex model layer. The record has
 * the question and answer texts, their thumbnails, their uploaders, and their upload and audit
 * times. Every string, the times included, is absent while null. The four numeric fields (id,
 * number and the two uploaders) keep mHas flags that their setters raise. Each getter throws
 * VModelAccessException for an absent field, so callers test the has method first. onObtainField
 * and onAssignField reach the twelve fields by name hash or by position 0 to 11. convert copies
 * all values and flags into another VZyQuestion before the superclass step.
 */
package com.v.zy.model;

import org.prilarex.model.IVFieldGetter;
import org.prilarex.model.IVFieldSetter;
import org.prilarex.model.IVModel;
import org.prilarex.model.VBaseObjectModel;
import org.prilarex.model.VModelAccessException;

/**
 * A question of a chapter with its answer pictures; number orders it in the chapter.
 */
public class VZyQuestion extends VBaseObjectModel {
	public final static String S_ID = "id";
	public final static int ID = 3355;
	private long mId;
	/**
	 * A flag is needed because the id is a primitive long, and its default 0 could not be told
	 * apart from a received 0.
	 */
	private boolean mHasId;

	public final static String S_NUMBER = "number";
	public final static int NUMBER = -1034364087;
	private int mNumber;
	/**
	 * number is an int with its own flag, so a question numbered 0 still reads as present once
	 * set.
	 */
	private boolean mHasNumber;

	public final static String S_QUESTION = "question";
	public final static int QUESTION = -1165870106;
	/**
	 * The question text and its thumbnail are plain strings with no flag; null means absent.
	 */
	private String mQuestion;

	public final static String S_QUESTION_THUMBNAIL = "question_thumbnail";
	public final static int QUESTION_THUMBNAIL = 1899782099;
	private String mQuestionThumbnail;

	public final static String S_QUESTION_UPLOADER = "question_uploader";
	public final static int QUESTION_UPLOADER = -1050044761;
	/**
	 * The uploader is kept as a long with a flag. The matching upload and audit times below are
	 * strings and use null instead.
	 */
	private long mQuestionUploader;
	private boolean mHasQuestionUploader;

	public final static String S_QUESTION_UPLOAD_TIME = "question_upload_time";
	public final static int QUESTION_UPLOAD_TIME = -1642035342;
	/**
	 * Times are stored as the strings received; nothing here parses or checks them.
	 */
	private String mQuestionUploadTime;

	public final static String S_QUESTION_AUDIT_TIME = "question_audit_time";
	public final static int QUESTION_AUDIT_TIME = -2135593302;
	private String mQuestionAuditTime;

	public final static String S_ANSWERS = "answers";
	public final static int ANSWERS = -847398795;
	/**
	 * answers is held as one string and is never split or parsed here.
	 */
	private String mAnswers;

	public final static String S_ANSWERS_THUMBNAIL = "answers_thumbnail";
	public final static int ANSWERS_THUMBNAIL = 952939938;
	private String mAnswersThumbnail;

	public final static String S_ANSWER_UPLOADER = "answer_uploader";
	public final static int ANSWER_UPLOADER = -1150523953;
	/**
	 * This mirrors the question uploader: a long with its own present flag.
	 */
	private long mAnswerUploader;
	private boolean mHasAnswerUploader;

	public final static String S_ANSWER_UPLOAD_TIME = "answer_upload_time";
	public final static int ANSWER_UPLOAD_TIME = -1425438902;
	private String mAnswerUploadTime;

	public final static String S_ANSWER_AUDIT_TIME = "answer_audit_time";
	public final static int ANSWER_AUDIT_TIME = 88150994;
	private String mAnswerAuditTime;

	public long getId() {
		if (!mHasId) {
			throw new VModelAccessException(this, S_ID);
		}
		return mId;
	}

	public int getNumber() {
		if (!mHasNumber) {
			throw new VModelAccessException(this, S_NUMBER);
		}
		return mNumber;
	}

	/**
	 * Like every String getter here, this throws on null rather than handing back an empty value.
	 */
	public String getQuestion() {
		if (null == mQuestion) {
			throw new VModelAccessException(this, S_QUESTION);
		}
		return mQuestion;
	}

	public String getQuestionThumbnail() {
		if (null == mQuestionThumbnail) {
			throw new VModelAccessException(this, S_QUESTION_THUMBNAIL);
		}
		return mQuestionThumbnail;
	}

	/**
	 * Flag-based getter: a received uploader of 0 is returned, while an unset one throws.
	 */
	public long getQuestionUploader() {
		if (!mHasQuestionUploader) {
			throw new VModelAccessException(this, S_QUESTION_UPLOADER);
		}
		return mQuestionUploader;
	}

	public String getQuestionUploadTime() {
		if (null == mQuestionUploadTime) {
			throw new VModelAccessException(this, S_QUESTION_UPLOAD_TIME);
		}
		return mQuestionUploadTime;
	}

	public String getQuestionAuditTime() {
		if (null == mQuestionAuditTime) {
			throw new VModelAccessException(this, S_QUESTION_AUDIT_TIME);
		}
		return mQuestionAuditTime;
	}

	public String getAnswers() {
		if (null == mAnswers) {
			throw new VModelAccessException(this, S_ANSWERS);
		}
		return mAnswers;
	}

	public String getAnswersThumbnail() {
		if (null == mAnswersThumbnail) {
			throw new VModelAccessException(this, S_ANSWERS_THUMBNAIL);
		}
		return mAnswersThumbnail;
	}

	public long getAnswerUploader() {
		if (!mHasAnswerUploader) {
			throw new VModelAccessException(this, S_ANSWER_UPLOADER);
		}
		return mAnswerUploader;
	}

	public String getAnswerUploadTime() {
		if (null == mAnswerUploadTime) {
			throw new VModelAccessException(this, S_ANSWER_UPLOAD_TIME);
		}
		return mAnswerUploadTime;
	}

	public String getAnswerAuditTime() {
		if (null == mAnswerAuditTime) {
			throw new VModelAccessException(this, S_ANSWER_AUDIT_TIME);
		}
		return mAnswerAuditTime;
	}

	public void setId(long id) {
		mId = id;
		mHasId = true;
	}

	/**
	 * Setting the number raises the flag. No setter lowers it, though convert can copy a false
	 * flag in from another question.
	 */
	public void setNumber(int number) {
		mNumber = number;
		mHasNumber = true;
	}

	/**
	 * Passing null makes the question text absent again, so hasQuestion turns false.
	 */
	public void setQuestion(String question) {
		mQuestion = question;
	}

	public void setQuestionThumbnail(String questionThumbnail) {
		mQuestionThumbnail = questionThumbnail;
	}

	/**
	 * Raises mHasQuestionUploader along with the value; hasQuestionUploader and the getter both
	 * check that flag.
	 */
	public void setQuestionUploader(long questionUploader) {
		mQuestionUploader = questionUploader;
		mHasQuestionUploader = true;
	}

	public void setQuestionUploadTime(String questionUploadTime) {
		mQuestionUploadTime = questionUploadTime;
	}

	public void setQuestionAuditTime(String questionAuditTime) {
		mQuestionAuditTime = questionAuditTime;
	}

	public void setAnswers(String answers) {
		mAnswers = answers;
	}

	public void setAnswersThumbnail(String answersThumbnail) {
		mAnswersThumbnail = answersThumbnail;
	}

	public void setAnswerUploader(long answerUploader) {
		mAnswerUploader = answerUploader;
		mHasAnswerUploader = true;
	}

	public void setAnswerUploadTime(String answerUploadTime) {
		mAnswerUploadTime = answerUploadTime;
	}

	public void setAnswerAuditTime(String answerAuditTime) {
		mAnswerAuditTime = answerAuditTime;
	}

	public boolean hasId() {
		return mHasId;
	}

	/**
	 * Reports the flag, not whether the number is nonzero.
	 */
	public boolean hasNumber() {
		return mHasNumber;
	}

	public boolean hasQuestion() {
		return (null != mQuestion);
	}

	public boolean hasQuestionThumbnail() {
		return (null != mQuestionThumbnail);
	}

	public boolean hasQuestionUploader() {
		return mHasQuestionUploader;
	}

	public boolean hasQuestionUploadTime() {
		return (null != mQuestionUploadTime);
	}

	public boolean hasQuestionAuditTime() {
		return (null != mQuestionAuditTime);
	}

	public boolean hasAnswers() {
		return (null != mAnswers);
	}

	public boolean hasAnswersThumbnail() {
		return (null != mAnswersThumbnail);
	}

	/**
	 * Reports the flag, so it is true after setAnswerUploader(0).
	 */
	public boolean hasAnswerUploader() {
		return mHasAnswerUploader;
	}

	public boolean hasAnswerUploadTime() {
		return (null != mAnswerUploadTime);
	}

	public boolean hasAnswerAuditTime() {
		return (null != mAnswerAuditTime);
	}

	// fields are matched by name hash or by member index
	protected void onObtainField(int index, IVFieldSetter out) {
		// Positions follow declaration order: id 0, number 1, question fields 2 to 6, answer
		// fields 7 to 11. They must agree with onAssignField and the +12 count.
		switch (index) {
		case ID:
		case 0:
			// Long and int values go out with their flag. The string cases below pass null
			// straight through for absent fields.
			out.setLongValue(mHasId, S_ID, mId);
			break;
		case NUMBER:
		case 1:
			out.setIntValue(mHasNumber, S_NUMBER, mNumber);
			break;
		case QUESTION:
		case 2:
			out.setStringValue(S_QUESTION, mQuestion);
			break;
		case QUESTION_THUMBNAIL:
		case 3:
			out.setStringValue(S_QUESTION_THUMBNAIL, mQuestionThumbnail);
			break;
		case QUESTION_UPLOADER:
		case 4:
			out.setLongValue(mHasQuestionUploader, S_QUESTION_UPLOADER, mQuestionUploader);
			break;
		case QUESTION_UPLOAD_TIME:
		case 5:
			out.setStringValue(S_QUESTION_UPLOAD_TIME, mQuestionUploadTime);
			break;
		case QUESTION_AUDIT_TIME:
		case 6:
			out.setStringValue(S_QUESTION_AUDIT_TIME, mQuestionAuditTime);
			break;
		case ANSWERS:
		case 7:
			out.setStringValue(S_ANSWERS, mAnswers);
			break;
		case ANSWERS_THUMBNAIL:
		case 8:
			out.setStringValue(S_ANSWERS_THUMBNAIL, mAnswersThumbnail);
			break;
		case ANSWER_UPLOADER:
		case 9:
			out.setLongValue(mHasAnswerUploader, S_ANSWER_UPLOADER, mAnswerUploader);
			break;
		case ANSWER_UPLOAD_TIME:
		case 10:
			out.setStringValue(S_ANSWER_UPLOAD_TIME, mAnswerUploadTime);
			break;
		case ANSWER_AUDIT_TIME:
		case 11:
			out.setStringValue(S_ANSWER_AUDIT_TIME, mAnswerAuditTime);
			break;
		default:
			super.onObtainField(index, out);
		}
	}

	protected boolean onAssignField(int index, IVFieldGetter in) {
		boolean found = true;
		// The keys are the same as in onObtainField, and true is returned for any of them. Unknown
		// keys go to the superclass, and its answer is returned.
		switch (index) {
		case ID:
		case 0:
			// Assigning through the setters raises the flag even for a value of 0.
			setId(in.getLongValue());
			break;
		case NUMBER:
		case 1:
			setNumber(in.getIntValue());
			break;
		case QUESTION:
		case 2:
			setQuestion(in.getStringValue());
			break;
		case QUESTION_THUMBNAIL:
		case 3:
			setQuestionThumbnail(in.getStringValue());
			break;
		case QUESTION_UPLOADER:
		case 4:
			setQuestionUploader(in.getLongValue());
			break;
		case QUESTION_UPLOAD_TIME:
		case 5:
			setQuestionUploadTime(in.getStringValue());
			break;
		case QUESTION_AUDIT_TIME:
		case 6:
			setQuestionAuditTime(in.getStringValue());
			break;
		case ANSWERS:
		case 7:
			setAnswers(in.getStringValue());
			break;
		case ANSWERS_THUMBNAIL:
		case 8:
			setAnswersThumbnail(in.getStringValue());
			break;
		case ANSWER_UPLOADER:
		case 9:
			setAnswerUploader(in.getLongValue());
			break;
		case ANSWER_UPLOAD_TIME:
		case 10:
			setAnswerUploadTime(in.getStringValue());
			break;
		case ANSWER_AUDIT_TIME:
		case 11:
			setAnswerAuditTime(in.getStringValue());
			break;
		default:
			found = super.onAssignField(index, in);
		}
		return found;
	}

	public IVModel convert(IVModel model) {
		// Copies only into a VZyQuestion. Strings are shared by reference and flags are copied
		// with their values, so absent fields stay absent.
		if (model instanceof VZyQuestion) {
			VZyQuestion bean = (VZyQuestion) model;
			bean.mId = mId;
			bean.mHasId = mHasId;
			bean.mNumber = mNumber;
			bean.mHasNumber = mHasNumber;
			bean.mQuestion = mQuestion;
			bean.mQuestionThumbnail = mQuestionThumbnail;
			bean.mQuestionUploader = mQuestionUploader;
			bean.mHasQuestionUploader = mHasQuestionUploader;
			bean.mQuestionUploadTime = mQuestionUploadTime;
			bean.mQuestionAuditTime = mQuestionAuditTime;
			bean.mAnswers = mAnswers;
			bean.mAnswersThumbnail = mAnswersThumbnail;
			bean.mAnswerUploader = mAnswerUploader;
			bean.mHasAnswerUploader = mHasAnswerUploader;
			bean.mAnswerUploadTime = mAnswerUploadTime;
			bean.mAnswerAuditTime = mAnswerAuditTime;
		}
		return super.convert(model);
	}

	/**
	 * The 12 matches positions 0 to 11. A new field needs cases in both switches, a copy in
	 * convert and a higher count here.
	 */
	public int getMemberCount() {
		return super.getMemberCount() + 12;
	}
}
