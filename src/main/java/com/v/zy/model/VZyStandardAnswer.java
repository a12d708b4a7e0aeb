/*
 * Holds a question's standard answer: a record id, the id of the question it belongs to, and the
 * answer text. Each field can be absent, and reading an absent field throws. The field switches
 * let generic code read or fill the fields by name key or by member index, and convert copies the
 * fields into another instance.
 */
package com.v.zy.model;

import org.prilarex.model.IVFieldGetter;
import org.prilarex.model.IVFieldSetter;
import org.prilarex.model.IVModel;
import org.prilarex.model.VBaseObjectModel;
import org.prilarex.model.VModelAccessException;

/**
 * The standard answer of one question.
 */
public class VZyStandardAnswer extends VBaseObjectModel {
	public final static String S_ID = "id";
	public final static int ID = 3355;
	private long mId;
	/**
	 * A long has no null, so this flag records whether setId ever ran; nothing clears it
	 * afterwards.
	 */
	private boolean mHasId;

	public final static String S_QUESTION_ID = "question_id";
	public final static int QUESTION_ID = 964289556;
	private long mQuestionId;
	private boolean mHasQuestionId;

	public final static String S_ANSWERS = "answers";
	public final static int ANSWERS = -847398795;
	/**
	 * No flag for the answer text: null means absent, so setAnswers(null) makes hasAnswers false
	 * again.
	 */
	private String mAnswers;

	/**
	 * Throws VModelAccessException naming the field instead of returning a default 0, so callers
	 * check hasId first.
	 */
	public long getId() {
		if (!mHasId) {
			throw new VModelAccessException(this, S_ID);
		}
		return mId;
	}

	public long getQuestionId() {
		if (!mHasQuestionId) {
			throw new VModelAccessException(this, S_QUESTION_ID);
		}
		return mQuestionId;
	}

	public String getAnswers() {
		if (null == mAnswers) {
			throw new VModelAccessException(this, S_ANSWERS);
		}
		return mAnswers;
	}

	public void setId(long id) {
		mId = id;
		mHasId = true;
	}

	public void setQuestionId(long questionId) {
		mQuestionId = questionId;
		mHasQuestionId = true;
	}

	public void setAnswers(String answers) {
		mAnswers = answers;
	}

	public boolean hasId() {
		return mHasId;
	}

	public boolean hasQuestionId() {
		return mHasQuestionId;
	}

	public boolean hasAnswers() {
		return (null != mAnswers);
	}

	// fields are matched by name hash or by member index
	protected void onObtainField(int index, IVFieldSetter out) {
		// Long fields pass their flag with the value, so a real 0 can be told apart from an absent
		// one; the string field passes null when absent.
		switch (index) {
		case ID:
		case 0:
			out.setLongValue(mHasId, S_ID, mId);
			break;
		case QUESTION_ID:
		case 1:
			out.setLongValue(mHasQuestionId, S_QUESTION_ID, mQuestionId);
			break;
		case ANSWERS:
		case 2:
			out.setStringValue(S_ANSWERS, mAnswers);
			break;
		default:
			super.onObtainField(index, out);
		}
	}

	protected boolean onAssignField(int index, IVFieldGetter in) {
		// found starts true, so it ends false only when no case here matches and the superclass
		// does not know the key either.
		boolean found = true;
		switch (index) {
		case ID:
		case 0:
			setId(in.getLongValue());
			break;
		case QUESTION_ID:
		case 1:
			setQuestionId(in.getLongValue());
			break;
		case ANSWERS:
		case 2:
			setAnswers(in.getStringValue());
			break;
		default:
			found = super.onAssignField(index, in);
		}
		return found;
	}

	public IVModel convert(IVModel model) {
		// VZyUserAnswer extends this class, so a VZyUserAnswer target also passes this check and
		// receives the copied fields, flags included.
		if (model instanceof VZyStandardAnswer) {
			VZyStandardAnswer bean = (VZyStandardAnswer) model;
			bean.mId = mId;
			bean.mHasId = mHasId;
			bean.mQuestionId = mQuestionId;
			bean.mHasQuestionId = mHasQuestionId;
			bean.mAnswers = mAnswers;
		}
		return super.convert(model);
	}

	public int getMemberCount() {
		// 3 matches the member indexes 0 to 2 handled in both switches; a new field needs its own
		// index there and a higher count here.
		return super.getMemberCount() + 3;
	}
}
