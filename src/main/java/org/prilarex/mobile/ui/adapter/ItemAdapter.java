/*
 * List adapter that gets its row count and row holders from a ListSource. It takes view types from
 * the same object only when that object also implements ViewTypeSource; otherwise every row is
 * type 0. getView creates, wires and initializes a holder for each new row view and remembers it
 * by view. A recycled view reuses that holder, and each call rebinds it with setPosition and then
 * onPositionSet.
 */
package org.prilarex.mobile.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.HashMap;

import org.prilarex.mobile.ui.ItemHolder;
import org.prilarex.mobile.ui.datasource.ListSource;
import org.prilarex.mobile.ui.datasource.ViewTypeSource;

public class ItemAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
	
	private ListSource source;
	
	private ViewTypeSource viewTypeSource;
	
	private View parentView;
	
	/**
	 * Maps each row view this adapter created to its ItemHolder; entries are never removed.
	 */
	private HashMap viewHolders;
	
	public ItemAdapter(ListSource source, View parentView) {
		this.source = source;
		if(this.source instanceof ViewTypeSource) {
			viewTypeSource = (ViewTypeSource)this.source;
		}
		this.parentView = parentView;
		viewHolders = new HashMap();
	}
	
	@Override
	public void onItemClick(AdapterView av, View view, int pos, long id) {

	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		int viewType = getItemViewType(position);
		// A recycled view must be one this adapter created, since its holder is looked up in
		// viewHolders.
		if(view == null){
			ItemHolder holder=createItem(position, viewType);
			holder.setHost(source.getUiRunner());
			holder.setAdapter(this);
			holder.initialize();
			view = holder.getView();
			viewHolders.put(view, holder);
		}
		ItemHolder holder = (ItemHolder)viewHolders.get(view);
		// setPosition runs before onPositionSet, so the holder already knows its new position when
		// its hook runs.
		holder.setPosition(position);
		holder.onPositionSet(position);
		return view;
	}
	
	protected ItemHolder createItem(int position, int viewType) {
		return source.createItem(parentView, position, viewType);
	}

	@Override
	public int getCount() {
		return source.getCount(parentView);
	}
	
	@Override
	public int getItemViewType(int position) {
		return viewTypeSource != null ? viewTypeSource.getViewType(parentView, position) : 0;
	}
	
	@Override
	public int getViewTypeCount() {
		// Without a ViewTypeSource, one type, always 0, puts every row view in a single recycling
		// pool.
		return viewTypeSource != null ? viewTypeSource.getViewTypeCount(parentView) : 1;
	}

}
