/*
 * Concrete binding whose only view is the root itself, cast to RelativeLayout. Nothing is bound,
 * so isNight is stored exactly as given.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import unnamed.BindingPropertyIds;

/** The views of layout/newstock_analyse_recyclerview_item; the root is the cell. isNight is kept for the adapter. */
public class NewstockAnalyseRecyclerviewItemBindingImpl extends NewstockAnalyseRecyclerviewItemBinding {

    public NewstockAnalyseRecyclerviewItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The inflated layout's root must be a RelativeLayout, or this cast throws
        // ClassCastException.
        super(bindingComponent, root, 0, (android.widget.RelativeLayout) root);
        // Clears the root's tag before setRootTag tags it with this binding.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BindingPropertyIds.isNight) {
            // Unlike the boolean setters elsewhere in this package, setIsNight takes a Boolean, so
            // a null variable is stored as null instead of throwing.
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        mIsNight = isNight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
