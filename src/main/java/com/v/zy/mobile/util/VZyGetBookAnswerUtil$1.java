package com.v.zy.mobile.util;

import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyStandardAnswerList;
import com.v.zy.model.VZyUserAnswerList;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;
import org.prilarex.mobile.ui.listener.BaseResultListener;

/**
 * bookId and listener must be set before the request runs, because taskSucceed and taskFailed both
 * call listener without a null check.
 */
final class VZyGetBookAnswerUtil$1 extends BaseResultListener {
	long bookId = 0;
	VZyGetBookAnswerUtil.IGetBookAnswerListener listener = null;

	@Override
	protected void taskSucceed(VReqResultContext context) {
		VZyStandardAnswerList standardAnswers = 
				(VZyStandardAnswerList) context.getModelArg(0, new VZyStandardAnswerList());
		VZyUserAnswerList userAnswers = 
				(VZyUserAnswerList) context.getModelArg(1, new VZyUserAnswerList());
		// Both answer lists are cached under bookId before the listener hears of them.
		AppContext.getLocalCache().saveStandardAnswerList(standardAnswers, bookId);
		AppContext.getLocalCache().saveUserAnswers(userAnswers, bookId);
		listener.onLoaded(standardAnswers, userAnswers);
	}
	
	@Override
	protected void taskFailed(int err, String detail, VReqResultContext context) {
		listener.onFailed(detail);
	}
	
	@Override
	public void taskStarted() {
	}

	protected VZyGetBookAnswerUtil$1(UiRunner uiRunner) {
		super(uiRunner);
	}
}
