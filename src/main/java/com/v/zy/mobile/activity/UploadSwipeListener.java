/*
 * Swipe callbacks for an UploadSwipeListActivity that copy the touch listener's g() flag into the
 * activity's edit button label, editing flag and delete bar. Callback b also removes its position
 * from the shared selectedPositions list and redraws the list before it reads that flag.
 */
package com.v.zy.mobile.activity;

import android.view.View;
import android.widget.BaseAdapter;

/**
 * Keeps the edit button label, editing flag and delete bar in step with the swipe list.
 */
class UploadSwipeListener extends com.fortysevendeg.swipelistview.BaseSwipeListViewListener {
    /**
     * The activity whose shared views and fields both callbacks change.
     */
    final UploadSwipeListActivity activity ;

    UploadSwipeListener(UploadSwipeListActivity activity) {
        super();
        this.activity = activity ;
    }

    @Override
    public void a(int position) {

    }

    @Override
    public void a(int position, boolean toRight) {
        // The flag is read inside the callback, so the label matches the list as it stands after
        // this swipe.
        boolean tag = activity.swipeListView.getTouchListener().g() ;
        activity.editButton.setText(tag ? "取消" : "删除");
        if (tag){
            activity.editing = true ;
            activity.deleteBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void b(int position, boolean toRight) {
        // Boxed so remove(Object) drops this value, not the element at that index.
        activity.selectedPositions.remove(Integer.valueOf(position)) ;
        ((BaseAdapter)activity.swipeListView.getAdapter()).notifyDataSetChanged();
        // Read only after the removal and the adapter refresh, so the label and the bar describe
        // the remaining open rows.
        boolean tag = activity.swipeListView.getTouchListener().g() ;
        activity.editButton.setText(tag ? "取消" : "删除");
        // Only this callback also resets editing and hides the bar when the flag is false.
        if (tag){
            activity.editing = true ;
            activity.deleteBar.setVisibility(View.VISIBLE);
        }else {
            activity.editing = false ;
            activity.deleteBar.setVisibility(View.GONE);
        }
    }
}
