/*
 * Holds typed items in an ArrayList and exposes them as the members of an array model, so member
 * index i is list item i. Deserialized elements arrive through onAssignField, which always claims
 * them, so none reach the base getter store. createItemModel supplies the instance for each nested
 * element. convert copies items into another list model directly, or into any other target as
 * index fields, and then lets the base class copy its stored getters.
 */
package org.prilarex.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * List model, extends from {@link VBaseArrayModel}
 */
public abstract class AVListModel<T extends IVModel> extends VBaseArrayModel implements Iterable<T> {
	private List<T> mValues = new ArrayList<T>();
	
	@Override
	public IVModel createModel(boolean arrayMember, int mark, boolean objectMember) {
		// Every nested value, whatever its mark or kind, becomes a new item from createItemModel.
		return createItemModel();
	}

	@Override
	protected void onObtainField(int index, IVFieldSetter setter) {
		setter.setModelValue(mValues.get(index));
	}

	@Override
	protected boolean onAssignField(int index, IVFieldGetter getter) {
		// Unchecked cast to T; returning true keeps the field out of the base getter store.
		mValues.add((T) getter.getModelValue());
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
				
				// Each item converts into a fresh item of the target, so the two lists hold
				// separate instances.
				target.add(sub.convert(target.createItemModel()));
			}
		} else {
			// Other targets receive each item as an index field, converted by assignGetter.
			for (int i = 0; i < mValues.size(); i++) {
				assignGetter(model, VFieldGetter.create(i, mValues.get(i)));
			}
		}
		
		return super.convert(model);
	}
	
	protected abstract T createItemModel();

	@Override
	public Iterator<T> iterator() {
		return mValues.iterator();
	}

	public void add(T value) {
		mValues.add(value);
	}

	public void insert(int index, T value) {
		mValues.add(index, value);
	}
	
	public void set(int index, T value) {
		mValues.set(index, value);
	}
	
	public void addAll(AVListModel<? extends T> value) {
		// Adds the other list's item references, not copies of them.
		mValues.addAll(value.mValues);
	}
	
	public void insertAll(int index, AVListModel<? extends T> value) {
		mValues.addAll(index, value.mValues);
	}
	
	public void remove(int index) {
		mValues.remove(index);
	}
	
	public void remove(IVModel value) {
		mValues.remove(value);
	}
	
	public T get(int index) {
		return mValues.get(index);
	}

	/**
	 * Returns the live list, so changes to it change the model; setValues likewise keeps the given
	 * list by reference.
	 */
	public List<T> getValues() {
		return mValues;
	}

	public void setValues(List<T> values) {
		mValues = values;
	}
}
