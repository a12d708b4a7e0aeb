/*
 * Keeps the fields a subclass does not claim in a growable array of cloned getters, and gives
 * every model JSON externalization, conversion and string output. assignField first offers each
 * getter to onAssignField, and it stores a clone only when that hook returns false. obtainField
 * and getCount treat indices below getMemberCount as the subclass's own members and the rest as
 * stored getters. convert replays the stored getters into a target and rebuilds nested models
 * through the target's createModel.
 */
package org.prilarex.model;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.prilarex.model.serialize.VToStringSerializer;
import org.prilarex.model.serialize.json.VJSONSerializeFactory;

/**
 * Base class for models, fields not taken by the model itself are kept as getters
 */
public abstract class AVBaseModel implements IVModel {
	/**
	 * default alloc size if needed
	 */
	private static final int GETTERS_ALLOC_SIZE = 20;
	
	/**
	 * Null until the first addGetter; only the first mGettersSize slots are in use.
	 */
	private IVFieldGetter[] mGetters;
	private int mGettersSize;
	
	/**
	 * Grows in steps of GETTERS_ALLOC_SIZE: the 21st getter copies the 20 existing ones into a
	 * 40-slot array. The getter is stored as given, so callers that reuse a getter must pass a
	 * clone, as assignField does.
	 */
	protected void addGetter(IVFieldGetter getter) {
		if (mGetters == null) {
			mGetters = new IVFieldGetter[GETTERS_ALLOC_SIZE];
		} else if (mGettersSize == mGetters.length) {
			IVFieldGetter[] temp = new IVFieldGetter[mGettersSize + GETTERS_ALLOC_SIZE];
			
			System.arraycopy(mGetters, 0, temp, 0, mGettersSize);
			
			mGetters = temp;
		}
		
		mGetters[mGettersSize] = getter;
		mGettersSize++;
	}
	
	/**
	 * Reads the array directly, so the index must be below getGettersSize().
	 */
	protected IVFieldGetter getGetter(int index) {
		return mGetters[index];
	}
	
	protected int getGettersSize() {
		return mGettersSize;
	}
	
	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// The whole model goes out as one JSON string object, which has no length limit.
		out.writeObject(VJSONSerializeFactory.getInstance().serialize(this));
	}
	
	@Override
	public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
		// Parses the string written by writeExternal into this instance, so each field arrives
		// through assignField.
		VJSONSerializeFactory.getInstance().deserialize((String) in.readObject(), this);
	}
	
	@Override
	public void obtainField(IVFieldSetter setter) {
		// For an index mark below getMemberCount the subclass answers; otherwise mark - len picks
		// a stored getter. For example, with 3 members, mark 5 reads getter 2. Object models also
		// pass the getter's string key.
		if (setter.isIndexMark()) {
			int mark = setter.getMark(), len = getMemberCount();
			
			if (mark < len) {
				onObtainField(mark, setter);
			} else {
				IVFieldGetter getter = getGetter(mark - len);
				
				if (isObject()) {
					setter.setObjectValue(getter.getSMark(), getter.getObjectValue());
				} else {
					setter.setObjectValue(getter.getObjectValue());
				}
			}
		} else {
			onObtainField(setter.getMark(), setter);
		}
	}
	
	@Override
	public void assignField(IVFieldGetter getter) {
		// False means the subclass did not take the field, so a clone is kept; the deserializer
		// reuses one getter object for every field.
		if (!onAssignField(getter.getMark(), getter)) {
			addGetter(getter.cloneGetter());
		}
	}

	/**
	 * Default: no members of its own, so nothing is answered here.
	 */
	protected void onObtainField(int mark, IVFieldSetter setter) {
		
	}

	/**
	 * Default claims nothing, so every assigned field lands in the getter store.
	 */
	protected boolean onAssignField(int mark, IVFieldGetter getter) {
		return false;
	}
	
	@Override
	public int getMemberCount() {
		return 0;
	}

	@Override
	public int getCount() {
		return getMemberCount() + mGettersSize;
	}

	@Override
	public IVModel convert(IVModel model) {
		for (int i = 0; i < mGettersSize; i++) {
			assignGetter(model, mGetters[i]);
		}
		
		return model;
	}
	
	/**
	 * Model values get a fresh sub-model from the target with the same mark and object kind, and
	 * the value converts into it, so the target does not share the nested model. Plain values are
	 * passed as they are.
	 */
	protected void assignGetter(IVModel model, IVFieldGetter getter) {
		if (getter.isModelValue()) {
			IVModel value = getter.getModelValue();
			int mark = getter.getMark();
			
			model.assignField(VFieldGetter.create(getter, value.convert(model.createModel(getter.isIndexMark(), mark, value.isObject()))));
		} else {
			model.assignField(getter);
		}
	}
	
	@Override
	public String toString() {
		return new VToStringSerializer().serialize(this);
	}

	@Override
	public String toString(Object[] objIgnores) {
		return new VToStringSerializer().serialize(this, objIgnores);
	}
}
