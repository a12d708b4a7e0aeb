/*
 * Stand-in for the app's backend: an article's praise and trample counts
 * (VZyRequestService.GET_ARTICLE_ACTION, args article id, user id), then the user's own vote if it
 * has one. An unknown article fails with 1008.
 */
package com.v.zy.server.handler;

import com.v.zy.mobile.VZyRequestService;
import com.v.zy.server.StandInState;

import org.prilarex.comm.response.AVRespHandler;
import org.prilarex.comm.response.VProtocolTag;
import org.prilarex.comm.response.VRespContext;
import org.prilarex.model.VArgsBuilder;
import org.prilarex.model.VArrayModel;
import org.prilarex.model.VObjectModel;

@VProtocolTag(VZyRequestService.GET_ARTICLE_ACTION)
public class ArticleActionHandler extends AVRespHandler {
	public final static int UNKNOWN_ARTICLE = 1008;

	@Override
	protected void handleContext(VRespContext c) {
		StandInState state = StandInState.get();
		VObjectModel article = article(c, state);
		VObjectModel counts = new VObjectModel();
		counts.put("praise_count", article.getInt("praise_count"));
		counts.put("trample_count", article.getInt("trample_count"));
		VArgsBuilder reply = new VArgsBuilder().add(counts);
		VObjectModel vote = vote(state, c.getLongArg(0), c.getLongArg(1));
		if (vote != null) {
			reply.add(vote.getInt("action"));
		}
		c.succeed(reply);
	}

	static VObjectModel article(VRespContext c, StandInState state) {
		VObjectModel article = state.findItem("articles", c.getLongArg(0));
		if (article == null) {
			c.failed(UNKNOWN_ARTICLE, "文章不存在");
		}
		return article;
	}

	/** The user's vote on the article, or null. */
	static VObjectModel vote(StandInState state, long articleId, long userId) {
		VArrayModel votes = state.itemsWhere("article_votes", "article_id", articleId);
		for (int i = 0; i < votes.getCount(); i++) {
			if (votes.getObjectModel(i).getLong("user_id") == userId) {
				return votes.getObjectModel(i);
			}
		}
		return null;
	}
}
