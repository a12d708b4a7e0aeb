/*
 * Confirm handler for deleting selected downloaded answer books. For each selected position it
 * deletes two stored entries, keyed by the given prefixes plus the book id, and removes the book
 * from the local download cache. It then removes those books from the list, refreshes the empty
 * view and adapter, clears the selection and updates the edit state, and posts notification 9065.
 */
package com.v.zy.mobile.activity;

import android.content.DialogInterface;
import android.widget.BaseAdapter;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.AppContext;
import com.v.zy.mobile.util.DeleteDownloadStandarAswerUtils;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;

/**
 * 下载答案界面中按钮删除书的中事件处理
 * 
 */
class DeleteAnswersDialogListener implements android.content.DialogInterface.OnClickListener {

	DeleteAnswersDialogListener(final VZyDownloadAnswersActivity a, final String key1, final String key2) {
		super();
		this.activity = a;
		this.primaryKeyPrefix = key1;
		this.secondaryKeyPrefix = key2;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Books are collected first and removed afterwards, because selectedPositions index into
		// books and removing inside the loop would shift later positions.
		VZyBookList delBooks = new VZyBookList();
		for (Integer p : activity.selectedPositions) {
			DeleteDownloadStandarAswerUtils.delete(
					primaryKeyPrefix
							+ activity.books.get(p).getId());
			LogUtils.e(secondaryKeyPrefix + activity.books.get(p).getId());
			DeleteDownloadStandarAswerUtils.delete(
					secondaryKeyPrefix
							+ activity.books.get(p).getId());
			AppContext.getLocalCache().deleteDownloadBook(activity.books.get(p).getId());
			delBooks.add(activity.books.get(p));
		}

		for (VZyBook p : delBooks) {
			activity.books.remove(p);
		}

		activity.updateEmptyView();
		((BaseAdapter) activity.swipeListView.getAdapter())
				.notifyDataSetChanged();
		activity.selectedPositions.clear();
		activity.updateEditState();

		activity.postNotification("9065", null);
		activity.showToast("删除成功!");
	}

	final String primaryKeyPrefix;

	final String secondaryKeyPrefix;

	final VZyDownloadAnswersActivity activity;

}
