/*
 * Finds the row's date, broker and percentage texts by id for the base class and takes one
 * variable, isNight. Setting it stores the value and asks for a rebind, yet executeBindings
 * changes no view and hasPendingBindings reports nothing pending. The texts are left to whoever
 * fills the row.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * Hands over the views of layout/stockbrief_shareholding_cuncang_item (found by id) and applies its
 * variables.
 */
public class StockbriefShareholdingCuncangItemBindingImpl extends StockbriefShareholdingCuncangItemBinding {

    public StockbriefShareholdingCuncangItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) root.findViewById(R.id.date_text)
                , (android.widget.TextView) root.findViewById(R.id.trader_text)
                , (android.widget.TextView) root.findViewById(R.id.percent_text));
        // Tags the root with this binding so the library can look it up from the row view.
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
        // Only isNight is accepted. A null value fails unboxing into setIsNight's boolean, and any
        // other id returns false.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        mIsNight = isNight;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
