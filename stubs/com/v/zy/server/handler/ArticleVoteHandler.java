/*
 * Stand-in for the app's backend: a vote on an article (VZyRequestService.VOTE_ARTICLE, args
 * article id, user id, action 1 praise / 2 trample). The user's earlier vote is taken back from its
 * count and the new one added.
 */
package com.v.zy.server.handler;

import com.v.zy.mobile.VZyRequestService;
import com.v.zy.server.StandInState;

import org.prilarex.comm.response.AVRespHandler;
import org.prilarex.comm.response.VProtocolTag;
import org.prilarex.comm.response.VRespContext;
import org.prilarex.model.VObjectModel;

@VProtocolTag(VZyRequestService.VOTE_ARTICLE)
public class ArticleVoteHandler extends AVRespHandler {
	@Override
	protected void handleContext(VRespContext c) {
		StandInState state = StandInState.get();
		synchronized (state) {
			VObjectModel article = ArticleActionHandler.article(c, state);
			int action = c.getIntArg(2);
			VObjectModel vote = ArticleActionHandler.vote(state, c.getLongArg(0), c.getLongArg(1));
			if (vote == null) {
				vote = new VObjectModel();
				vote.put("article_id", c.getLongArg(0));
				vote.put("user_id", c.getLongArg(1));
				state.getList("article_votes").add(vote);
			} else {
				count(article, vote.getInt("action"), -1);
			}
			count(article, action, 1);
			vote.put("action", action);
		}
		c.succeed();
	}

	private static void count(VObjectModel article, int action, int change) {
		String key = action == 1 ? "praise_count" : "trample_count";
		article.put(key, article.getInt(key) + change);
	}
}
