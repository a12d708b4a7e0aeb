/*
 * Dialog button handler that turns the selected rows of VZyMyHomeworkActivity into concern records
 * for the current user and asks the service to delete them. The matching books are passed to
 * HomeworkDeleteResultListener, which removes them from the list on success.
 */
package com.v.zy.mobile.activity;

import android.content.DialogInterface;

import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyBookList;
import com.v.zy.model.VZyConcern;
import com.v.zy.model.VZyConcernList;

import org.prilarex.mobile.ui.UiRunner;

class HomeworkDeleteClickListener implements DialogInterface.OnClickListener {
    final VZyMyHomeworkActivity activity;

    HomeworkDeleteClickListener(VZyMyHomeworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        VZyConcernList concerns = new VZyConcernList();
        VZyBookList books = new VZyBookList();
        // Each selected position indexes activity.books, so the positions must still match the
        // list when the button is pressed. The which argument is not checked.
        for (Integer pos : activity.selectedPositions) {
            VZyConcern concern = new VZyConcern();
            concern.setUid(AppContext.getUser().getId());
            concern.setBookId(activity.books.get(pos).getId());
            concerns.add(concern);
            books.add(activity.books.get(pos));
        }
        AppContext.getService().deleteConcerns("h", concerns, new HomeworkDeleteResultListener(this,
                (UiRunner) activity.getActivity(), books));
    }
}
