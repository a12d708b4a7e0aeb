/*
 * Lists update messages as "title\ncontent" rows. They are loaded on create and again on each 9039
 * notification. After each load a ConcernRefreshThread refreshes the list and its notifier, and
 * handler is created here for that use.
 */
package com.v.zy.mobile.activity;

import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyMessage;
import com.v.zy.model.VZyMessageList;

import me.homework.answers.R;

import org.prilarex.mobile.ui.utils.VLayoutTag;
import org.prilarex.utils.notification.IVNotificationListener;

/**
 * The update messages of the followed books, reloaded from the server when the list is scrolled
 * back to its top (event 9039).
 */
@VLayoutTag(R.layout.books_concern)
public class VZyConcernListActivity extends AVUMActivity implements IVNotificationListener {
	ListView listView;
	/**
	 * Created in onCreateComplete, so it is bound to the thread that creates the activity.
	 */
	Handler handler;
	TextView notifierView;
	ArrayAdapter<String> adapter;
	/**
	 * Starts empty and is replaced whole by each load, not merged.
	 */
	VZyMessageList messages = new VZyMessageList();

	@Override
	protected void onCreateComplete() {
		handler = new Handler();
		notifierView = (TextView) findViewById(R.id.concern_notifier);
		listView = (ListView) findViewById(R.id.concern_list);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new ConcernListScrollListener(this));
		addNotificationListener("9039", this);
		loadMessages();
	}

	@Override
	public void onNotify(String key, Object params) {
		loadMessages();
	}

	void loadMessages() {
		// The current user is required here; its id selects the messages.
		AppContext.getService().getConcernMessages("h", AppContext.getUser().getId(), new ConcernMessagesLoadListener(this, this));
	}

	/** Puts the loaded messages in the list; the thread then refreshes the list and its notifier. */
	void onMessagesLoaded(VZyMessageList list) {
		messages = list;
		// Auto-notify is off, so the clear and the adds do not redraw the list once per row. The
		// refresh is left to ConcernRefreshThread.
		adapter.setNotifyOnChange(false);
		adapter.clear();
		for (VZyMessage message : messages) {
			adapter.add(message.getTitle() + "\n" + message.getContent());
		}
		new ConcernRefreshThread(this).start();
	}

	void refreshNotifier() {
		// Counts the messages loaded, e.g. 5 messages give a count of 5.
		notifierView.setText(getString(R.string.books_concern_count, messages.getCount()));
	}
}
