/*
 * Builds one chapter's question set and opens the question list. Chapter questions from argument 0
 * go into a SparseArray keyed by question number. When argument 1 is present, each user question
 * either fills the answer or question fields of the existing entry with that number or is added as
 * a new entry. The array and chapter are then stored in AppContext and VZyQuestionListActivity is
 * started.
 */
package com.v.zy.mobile.activity;

import android.util.SparseArray;

import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.listener.AsyncRequestCallback;
import com.v.zy.model.VZyChapter;
import com.v.zy.model.VZyQuestion;
import com.v.zy.model.VZyQuestionList;

import org.prilarex.comm.request.VReqResultContext;
import org.prilarex.mobile.ui.UiRunner;
import org.prilarex.utils.base.VParams;

class QuestionListLoadListener extends AsyncRequestCallback {
    final VZyPracticePageActivity activity;
    final VZyChapter chapter;
    QuestionListLoadListener(VZyPracticePageActivity activity,UiRunner runner, VZyChapter chapter) {
        super(runner);
        this.activity = activity;
        this.chapter = chapter;
    }

    /**
     * Recreated on every success, so a repeated reply never mixes with earlier questions.
     */
    private SparseArray questions;

    @Override
    protected void taskSucceed(VReqResultContext context) {
        questions = new SparseArray();
        VZyQuestionList chapterQuestions = context.getModelArg(0, new VZyQuestionList());
        for (VZyQuestion question : chapterQuestions) {
            // A duplicate number in argument 0 keeps the last question with that number.
            questions.put(question.getNumber(), question);
        }
        if (context.hasArg(1)) {
            VZyQuestionList userQuestions =  context.getModelArg(1, new VZyQuestionList());
            for (VZyQuestion question : userQuestions) {
                if (questions.get(question.getNumber()) != null) {
                    VZyQuestion model = (VZyQuestion) questions.get(question.getNumber());
                    // A user entry with answers overwrites only the answer fields, and one without
                    // answers only the question fields. For example, chapter question 5 plus a
                    // user question 5 with answers keeps the chapter's question text and takes the
                    // user's answers.
                    if (question.hasAnswers()) {
                        model.setAnswers(question.getAnswers());
                        model.setAnswersThumbnail(question.getAnswersThumbnail());
                        model.setAnswerUploader(question.getAnswerUploader());
                        model.setAnswerUploadTime(question.getAnswerUploadTime());
                        model.setAnswerAuditTime(question.getAnswerAuditTime());
                    } else {
                        model.setQuestion(question.getQuestion());
                        model.setQuestionThumbnail(question.getQuestionThumbnail());
                        model.setQuestionUploader(question.getQuestionUploader());
                        model.setQuestionUploadTime(question.getQuestionUploadTime());
                        model.setQuestionAuditTime(question.getQuestionAuditTime());
                    }
                } else {
                    // A user question whose number is not in the chapter list is added as it is.
                    questions.put(question.getNumber(), question);
                }
            }
        }
        AppContext.setQuestions(questions);
        AppContext.setChapter(chapter);
        // PARAM_MODE is "hehe" only in special mode and null otherwise.
        VParams vparams = activity.putParam(VZyQuestionListActivity.PARAM_MODE, activity.specialMode ? "hehe" : null);
        activity.startActivity(activity.createIntent(VZyQuestionListActivity.class, vparams));
    }
}
