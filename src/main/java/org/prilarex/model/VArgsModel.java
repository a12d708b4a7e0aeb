/*
 * Stores positional arguments without members of its own, so every value goes into the base getter
 * store with its position as the mark. Primitives are packed with VBaseValue before they are
 * stored, and the typed getters read them back by index. The has method reports whether an index
 * is filled.
 */
package org.prilarex.model;

import org.prilarex.utils.base.VBaseValue;

/**
 * Extends from {@link VBaseArrayModel}, a array model for store array arguments
 */
public class VArgsModel extends VBaseArrayModel {
    public void add(int value) {
        // The mark is the current size, so the first add gets index 0 and the next gets index 1.
        addGetter(VFieldGetter.create(getGettersSize(), VBaseValue.packInt(value)));
    }

    public void add(long value) {
        addGetter(VFieldGetter.create(getGettersSize(), VBaseValue.packLong(value)));
    }

    public void add(float value) {
        addGetter(VFieldGetter.create(getGettersSize(), VBaseValue.packFloat(value)));
    }

    public void add(double value) {
        addGetter(VFieldGetter.create(getGettersSize(), VBaseValue.packDouble(value)));
    }

    public void add(boolean value) {
        addGetter(VFieldGetter.create(getGettersSize(), VBaseValue.packBoolean(value)));
    }

    public void add(String value) {
        addGetter(VFieldGetter.create(getGettersSize(), value));
    }

    public void add(IVModel value) {
        addGetter(VFieldGetter.create(getGettersSize(), value));
    }

    /**
     * Typed reads go straight to getGetter, so the index must be below getGettersSize().
     */
    public int getInt(int index) {
        return getGetter(index).getIntValue();
    }

    public long getLong(int index) {
        return getGetter(index).getLongValue();
    }

    public float getFloat(int index) {
        return getGetter(index).getFloatValue();
    }

    public double getDouble(int index) {
        return getGetter(index).getDoubleValue();
    }

    public boolean getBoolean(int index) {
        return getGetter(index).getBooleanValue();
    }

    public String getString(int index) {
        return getGetter(index).getStringValue();
    }

    public IVModel getModel(int index) {
        return getGetter(index).getModelValue();
    }

    /**
     * Converts the stored model into the given target and returns what convert returns.
     */
    public IVModel getModel(int index, IVModel target) {
        return getModel(index).convert(target);
    }

    /**
     * Checks only the upper bound, so the index is assumed to be non-negative.
     */
    public boolean has(int index) {
        return index < getGettersSize();
    }
}
