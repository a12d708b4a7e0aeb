/*
 * Loads the hot words from the service and opens the composition article of a tapped one. The
 * adapter is built over the hotWords list itself, so the load listener has to fill that same list.
 * The final field keeps the reference from being swapped out.
 */
package com.v.zy.mobile.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppContext;
import com.v.zy.model.VZyHotWord;

import java.util.ArrayList;
import java.util.List;

import me.homework.answers.R;

import org.prilarex.mobile.ui.utils.VLayoutTag;

/**
 * The compositions' hot words; one opens its article.
 */
@VLayoutTag(R.layout.account_my_composition)
public class VZyMyCompositionActivity extends AVUMActivity implements AdapterView.OnItemClickListener {
	final List<VZyHotWord> hotWords = new ArrayList<VZyHotWord>();
	ListView listView;

	@Override
	protected void onCreateComplete() {
		listView = (ListView) findViewById(R.id.composition_hot_words);
		// getView sets each row's text from getName, instead of the toString an ArrayAdapter shows
		// by default.
		listView.setAdapter(new ArrayAdapter<VZyHotWord>(this, android.R.layout.simple_list_item_1, hotWords) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				((TextView) view).setText(getItem(position).getName());
				return view;
			}
		});
		listView.setOnItemClickListener(this);
		AppContext.getService().getHotWords("h", new MyCompositionLoadListener(this, this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The hot word object itself is passed as the article parameter.
		startActivity(createIntent(VZyCompositionInfoActivity.class, VZyCompositionInfoActivity.KEY_ARTICLE,
				hotWords.get(position)));
	}
}
