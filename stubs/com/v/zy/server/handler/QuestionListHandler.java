/*
 * Stand-in for the app's backend: a chapter's questions (VZyRequestService.GET_QUESTION_LIST) and, over them, the
 * questions and answers users uploaded for it.
 */
package com.v.zy.server.handler;

import com.v.zy.mobile.VZyRequestService;
import com.v.zy.server.StandInLists;
import com.v.zy.server.StandInState;

import org.prilarex.comm.response.AVRespHandler;
import org.prilarex.comm.response.VProtocolTag;
import org.prilarex.comm.response.VRespContext;
import org.prilarex.model.VArgsBuilder;
import org.prilarex.model.VArrayModel;
import org.prilarex.model.VObjectModel;

@VProtocolTag(VZyRequestService.GET_QUESTION_LIST)
public class QuestionListHandler extends AVRespHandler {
	@Override
	protected void handleContext(VRespContext c) {
		StandInState state = StandInState.get();
		long chapterId = ((VObjectModel) c.getModelArg(0, new VObjectModel())).getLong("id");
		c.succeed(new VArgsBuilder().add(StandInLists.where(state.getList("chapter_questions"), "chapter_id", chapterId))
				.add(StandInLists.where(state.getList("user_questions"), "chapter_id", chapterId)));
	}
}
