/*
 * Lists the current chapter's questions, each followed by the book's standard answers and the
 * user's own answers for it. onCreateComplete reads the chapter and questions from AppContext. If
 * the local cache holds the book's answers, it shows them at once; otherwise it first shows the
 * bare questions with empty lists and asks VZyGetBookAnswerUtil to load them, and the loader
 * reports back through onLoaded or onFailed. showAnswers rebuilds every row on each call, so it
 * can run once with empty lists and again with the loaded ones.
 */
package com.v.zy.mobile.activity;

import android.util.SparseArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.util.VZyGetBookAnswerUtil;
import com.v.zy.model.VZyChapter;
import com.v.zy.model.VZyQuestion;
import com.v.zy.model.VZyStandardAnswer;
import com.v.zy.model.VZyStandardAnswerList;
import com.v.zy.model.VZyUserAnswer;
import com.v.zy.model.VZyUserAnswerList;

import me.homework.answers.R;

import org.prilarex.mobile.ui.utils.VLayoutTag;
import org.prilarex.utils.base.VParamKey;

/**
 * The chosen chapter's questions (AppContext.getQuestions), each with the book's standard and
 * user answers, read from the local cache when it holds them.
 */
@VLayoutTag(R.layout.books_questions)
public class VZyQuestionListActivity extends AVUMActivity implements VZyGetBookAnswerUtil.IGetBookAnswerListener {
	public static final VParamKey PARAM_MODE = new VParamKey(null);

	/**
	 * Questions keyed by int; only valueAt is used, so rows follow the array's ascending key
	 * order.
	 */
	SparseArray<VZyQuestion> questions;
	ArrayAdapter<String> adapter;

	@Override
	protected void onCreateComplete() {
		VZyChapter chapter = AppContext.getChapter();
		questions = AppContext.getQuestions();
		((TextView) findViewById(R.id.questions_title)).setText(chapter.getName());
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		((ListView) findViewById(R.id.questions_list)).setAdapter(adapter);
		long bookId = chapter.getBookId();
		if (AppContext.getLocalCache().hasStandardAnswerList(bookId)) {
			onLoaded(AppContext.getLocalCache().getStandardAnswerList(bookId), AppContext.getLocalCache().getUserAnswers(bookId));
		} else {
			// The questions appear at once without answers, so the list is not blank while the
			// load runs.
			showAnswers(new VZyStandardAnswerList(), new VZyUserAnswerList());
			// The activity is passed for both parameters; the result comes back through onLoaded
			// or onFailed.
			VZyGetBookAnswerUtil.loadBookAnswer(bookId, this, this);
		}
	}

	@Override
	public void onLoaded(VZyStandardAnswerList standardAnswers, VZyUserAnswerList userAnswers) {
		showAnswers(standardAnswers, userAnswers);
	}

	@Override
	public void onFailed(String detail) {
		// On failure the question-only rows shown in onCreateComplete stay on screen.
		showToast("答案加载失败");
	}

	/**
	 * Each row is the number, ". ", the question text (empty when there is none), then one line
	 * per standard answer and one per user answer whose question id matches. For example, question
	 * 3 with one standard answer and no user answer gives two lines. Both answer lists are scanned
	 * once per question.
	 */
	void showAnswers(VZyStandardAnswerList standardAnswers, VZyUserAnswerList userAnswers) {
		// Clearing first makes a second call replace the earlier rows instead of appending to
		// them.
		adapter.clear();
		for (int i = 0; i < questions.size(); i++) {
			VZyQuestion question = questions.valueAt(i);
			StringBuilder text = new StringBuilder();
			text.append(question.getNumber()).append(". ").append(question.hasQuestion() ? question.getQuestion() : "");
			for (VZyStandardAnswer answer : standardAnswers) {
				if (answer.getQuestionId() == question.getId()) {
					text.append('\n').append(getString(R.string.books_answer, answer.getAnswers()));
				}
			}
			for (VZyUserAnswer answer : userAnswers) {
				if (answer.getQuestionId() == question.getId()) {
					text.append('\n').append(getString(R.string.books_user_answer, answer.getAnswers()));
				}
			}
			adapter.add(text.toString());
		}
	}
}
