/*
 * Swipe list callbacks for VZyMyHomeworkActivity. A click opens the practice page for the clicked
 * book. Opening or closing a row syncs the activity's isDeleteMode, delete bar and cancel/delete
 * label with the touch listener's g() result, and posts notification 9069 with "1" or "0".
 */
package com.v.zy.mobile.activity;

import android.view.View;

import com.v.zy.model.VZyBook;

import org.prilarex.utils.base.VParams;

class HomeworkSwipeListener extends com.fortysevendeg.swipelistview.BaseSwipeListViewListener {
    final VZyMyHomeworkActivity activity;
    HomeworkSwipeListener(VZyMyHomeworkActivity activity) {
         this.activity = activity;
    }

    @Override
    //此方法可以用来触发item点击事件
    public void a(int position) {
        // position indexes activity.books directly.
        VZyBook book = activity.books.get(position);
        VParams params = activity.putParam(VZyPracticePageActivity.KEY_BOOK
                , book);
        activity.startActivity(activity.createIntent(VZyPracticePageActivity.class, params));
    }

    @Override
    //表示这个item被打开了
    public void a(int position, boolean toRight) {
        // Opening a row can only enter delete mode; leaving it happens only in the close callback
        // below.
        boolean isdelete = activity.swipeListView.getTouchListener().g();
        activity.deleteText.setText(isdelete?"取消":"删除");
        if(isdelete) {
            //删除模式
            activity.isDeleteMode = true;
            activity.deleteBar.setVisibility(View.VISIBLE);
            activity.postNotification("9069", "1");
        }
    }

    @Override
    //表示这个item被关闭了
    public void b(int position, boolean fromRight) {
        // Integer.valueOf makes this remove(Object), so the value is dropped from
        // selectedPositions rather than the element at index position.
        activity.selectedPositions.remove(Integer.valueOf(position));
        boolean isdelete = activity.swipeListView.getTouchListener().g();
        activity.deleteText.setText(isdelete?"取消":"删除");
        // An empty list shows the empty view, and the delete-mode update below still runs
        // afterwards.
        if(activity.books.size() == 0){
            activity.showEmptyView();
        }
        if(isdelete){
            //删除模式
            activity.isDeleteMode = true;
            activity.deleteBar.setVisibility(View.VISIBLE);
            activity.postNotification("9069", "1");
        }else{
            //退出删除模式
            activity.isDeleteMode = false;
            activity.deleteBar.setVisibility(View.GONE);
            activity.postNotification("9069", "0");
        }
    }

}
