/*
 * Lists the current user's messages as title-and-content rows and opens what a tapped one points
 * to. The list is fetched once and kept, so a tap at position n reads the same list the adapter
 * was filled from. A book id is checked before the type, and a message with neither does nothing
 * on a tap.
 */
package com.v.zy.mobile.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyMessage;
import com.v.zy.model.VZyMessageList;

import me.homework.answers.R;

import org.prilarex.mobile.ui.utils.VLayoutTag;

/**
 * The logged-in user's messages, newest first. A message about a book opens the book, one of type
 * TYPE_TEST_PAPER opens its test paper.
 */
@VLayoutTag(R.layout.account_messages)
public class VZyMessageActivity extends AVUMActivity implements AdapterView.OnItemClickListener {
	static final int TYPE_TEST_PAPER = 3;

	private VZyMessageList messages;

	@Override
	protected void onCreateComplete() {
		// Requires a logged-in user, because getUser() is dereferenced directly; the main screen
		// opens this screen only when AppContext.isLoggedIn() holds.
		messages = AppContext.getMessageStore().getMessages(AppContext.getUser().getId());
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		for (VZyMessage message : messages) {
			adapter.add(message.getTitle() + "\n" + message.getContent());
		}
		ListView listView = (ListView) findViewById(R.id.message_list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		VZyMessage message = messages.get(position);
		if (message.hasBookId()) {
			AppContext.getService().getMessageBook("h", message.getBookId(), new PracticeBookListener(this, this, message));
		} else if (message.hasType() && message.getType() == TYPE_TEST_PAPER) {
			AppContext.getService().getTestPaper("h", message.getId(), new TestPaperLoadListener(this, this));
		}
	}
}
