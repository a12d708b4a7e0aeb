/*
 * Stand-in for the app's backend: a question upload (VZyRequestService.UPLOAD_QUESTION), args
 * user id, book id; files "question" (required) and "answer". The files are stored and a question
 * record names them.
 */
package com.v.zy.server.handler;

import com.v.zy.mobile.VZyRequestService;
import com.v.zy.server.StandInState;
import com.v.zy.server.UploadStore;

import java.io.IOException;

import org.prilarex.comm.response.AVRespHandler;
import org.prilarex.comm.response.VProtocolTag;
import org.prilarex.comm.response.VRespContext;
import org.prilarex.model.VObjectModel;

@VProtocolTag(VZyRequestService.UPLOAD_QUESTION)
public class UploadQuestionHandler extends AVRespHandler {
	public final static int MISSING_QUESTION = 2003;

	@Override
	protected void handleContext(VRespContext c) {
		if (!c.hasFile("question")) {
			c.failed(MISSING_QUESTION, "请拍摄题目");
		}
		VObjectModel question = new VObjectModel();
		question.put("user_id", c.getLongArg(0));
		question.put("book_id", c.getLongArg(1));
		try {
			question.put("question", UploadStore.save(c.getFile("question"), "question"));
			if (c.hasFile("answer")) {
				question.put("answer", UploadStore.save(c.getFile("answer"), "answer"));
			}
		} catch (IOException e) {
			c.failed(-6005, "保存图片失败");
		}
		StandInState state = StandInState.get();
		synchronized (state) {
			UploadStore.add(state, "questions", question);
		}
		c.succeed();
	}
}
