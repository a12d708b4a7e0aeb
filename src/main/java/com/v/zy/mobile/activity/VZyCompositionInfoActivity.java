/*
 * Shows a composition with its praise and trample counts. It loads the user's earlier action, with
 * user id 0 when logged out, and lets a logged-in user vote 1 for praise or 2 for trample. The
 * result callbacks set the counts and userAction and call updateActionViews.
 */
package com.v.zy.mobile.activity;

import android.view.View;
import android.widget.TextView;

import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyHotWord;

import me.homework.answers.R;

import org.prilarex.mobile.ui.utils.VLayoutTag;
import org.prilarex.utils.base.VParamKey;

/**
 * A composition (KEY_ARTICLE, the hot word of the same id) with its praise and trample counts; the
 * user can praise (顶) or trample (踩) it.
 */
@VLayoutTag(R.layout.account_composition_info)
public class VZyCompositionInfoActivity extends AVUMActivity implements View.OnClickListener {
	public static final VParamKey KEY_ARTICLE = new VParamKey(null);

	int praiseCount;
	int trampleCount;
	/** 0 none, 1 praised, 2 trampled. */
	int userAction;
	private long articleId;
	private TextView praiseButton;
	private TextView trampleButton;

	@Override
	protected void onCreateComplete() {
		VZyHotWord article = (VZyHotWord) getParam(KEY_ARTICLE);
		articleId = article.getId();
		((TextView) findViewById(R.id.composition_title)).setText(article.getName());
		praiseButton = (TextView) findViewById(R.id.composition_praise);
		trampleButton = (TextView) findViewById(R.id.composition_trample);
		praiseButton.setOnClickListener(this);
		trampleButton.setOnClickListener(this);
		// Asked even when logged out, in which case the user id sent is 0.
		AppContext.getService().getArticleAction("h", articleId, userId(), new ArticleActionCallback(this, this));
	}

	private static long userId() {
		return AppContext.isLoggedIn() ? AppContext.getUser().getId() : 0;
	}

	void updateActionViews() {
		praiseButton.setText(getString(R.string.account_praise, praiseCount));
		trampleButton.setText(getString(R.string.account_trample, trampleCount));
	}

	@Override
	public void onClick(View v) {
		// Voting needs a login; a logged-out tap opens the login screen and sends nothing.
		if (!AppContext.isLoggedIn()) {
			startNewActivity(VZyOtherLoginActivity.class);
			return;
		}
		// Any view other than the praise button counts as trample, so 2.
		int action = v == praiseButton ? 1 : 2;
		AppContext.getService().voteArticle("h", articleId, userId(), action, new ArticleVoteCallback(this, this, action));
	}
}
