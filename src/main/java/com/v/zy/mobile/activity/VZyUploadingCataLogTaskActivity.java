/*
 * Lists the books whose catalog is under review, titled 目录审核中. The list is copied from
 * AppContext.getUploadingCatalogBooks on create and refilled on each "9054" notification, after
 * which UploadingCatalogRefreshThread is started.
 */
package com.v.zy.mobile.activity;

import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyBook;

import java.util.ArrayList;
import java.util.List;

import me.homework.answers.R;

import org.prilarex.mobile.ui.utils.VLayoutTag;
import org.prilarex.utils.notification.IVNotificationListener;

/**
 * Catalogs submitted and under review.
 */
@VLayoutTag(R.layout.upload_list)
public class VZyUploadingCataLogTaskActivity extends AVUMActivity implements IVNotificationListener {
	final Handler handler = new Handler();
	final List<VZyBook> books = new ArrayList<VZyBook>();
	ListView listView;

	@Override
	protected void onCreateComplete() {
		super.onCreateComplete();
		((TextView) findViewById(R.id.upload_list_title)).setText("目录审核中");
		listView = (ListView) findViewById(R.id.upload_list);
		books.addAll(AppContext.getUploadingCatalogBooks().values());
		// The adapter is given this same list, so refilling it in place is what the adapter shows
		// after a refresh.
		listView.setAdapter(new UploadBookAdapter(this, books));
		addNotificationListener("9054", this);
	}

	@Override
	public void onNotify(String key, Object params) {
		books.clear();
		books.addAll(AppContext.getUploadingCatalogBooks().values());
		new UploadingCatalogRefreshThread(this).start();
	}
}
