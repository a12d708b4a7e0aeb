package org.prilarex.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * List model, extends from {@link VBaseArrayModel}
 */
public abstract class AVListModel extends VBaseArrayModel implements Iterable {
	/**
	 * The items are models, and an index mark is the position in this list.
	 */
	private List mValues = new ArrayList();
	
	@Override
	public IVModel createModel(boolean arrayMember, int mark, boolean objectMember) {
		// Every member gets the same item type whatever its mark.
		return createItemModel();
	}

	@Override
	protected void onObtainField(int index, IVFieldSetter setter) {
		setter.setModelValue((IVModel) mValues.get(index));
	}

	@Override
	protected boolean onAssignField(int index, IVFieldGetter getter) {
		// Appends in arrival order and ignores the index. Returning true means nothing is kept as
		// a getter.
		mValues.add(getter.getModelValue());
		return true;
	}

	@Override
	public int getMemberCount() {
		return mValues.size();
	}

	@Override
	public IVModel convert(IVModel model) {
		if (model instanceof AVListModel) {
			AVListModel target = (AVListModel) model;
			
			for (Iterator iterator = mValues.iterator(); iterator.hasNext();) {
				IVModel sub = (IVModel) iterator.next();
				
				// Items are converted into fresh item models of the target, not shared with it.
				target.add(sub.convert(target.createItemModel()));
			}
		}
		
		return super.convert(model);
	}
	
	protected abstract IVModel createItemModel();

	@Override
	public Iterator iterator() {
		return mValues.iterator();
	}

	public void add(IVModel value) {
		mValues.add(value);
	}

	public void insert(int index, IVModel value) {
		mValues.add(index, value);
	}
	
	public void set(int index, IVModel value) {
		mValues.set(index, value);
	}
	
	public void addAll(AVListModel value) {
		// Adds the same item references, not copies.
		mValues.addAll(value.mValues);
	}
	
	public void insertAll(int index, AVListModel value) {
		mValues.addAll(index, value.mValues);
	}
	
	public void remove(int index) {
		mValues.remove(index);
	}
	
	public void remove(IVModel value) {
		mValues.remove(value);
	}
	
	public IVModel get(int index) {
		return (IVModel) mValues.get(index);
	}

	public List getValues() {
		return mValues;
	}

	public void setValues(List values) {
		// Keeps the passed list itself, so later changes to that list show in this model;
		// getValues likewise returns the live list.
		mValues = values;
	}
}
