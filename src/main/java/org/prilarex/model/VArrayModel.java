/*
 * A JSON array model whose nested values are restricted to VObjectModel and VArrayModel.
 * createModel picks one of the two by the object flag. The typed add and get overloads take the
 * place of the generic ones, which are overridden to do nothing and to return null.
 */
package org.prilarex.model;

/**
 * Extends from {@link VArgsModel}, a json array model
 */
public class VArrayModel extends VArgsModel {
    @Override
    public IVModel createModel(boolean arrayMember, int mark, boolean objectMember) {
        return objectMember ? new VObjectModel() : new VArrayModel();
    }

    @Deprecated
    @Override
    public void add(IVModel value) {

    }

    @Deprecated
    @Override
    public IVModel getModel(int index, IVModel target) {
        return null;
    }

    public void add(VObjectModel value) {
        super.add(value);
    }

    public void add(VArrayModel value) {
        super.add(value);
    }

    public VObjectModel getObjectModel(int index) {
        // Throws ClassCastException if the element at that index is not a VObjectModel.
        return (VObjectModel) super.getModel(index);
    }

    public VArrayModel getArrayModel(int index) {
        return (VArrayModel) super.getModel(index);
    }
}
