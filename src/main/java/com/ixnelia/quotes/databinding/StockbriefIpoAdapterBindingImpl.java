/*
 * Connects the card's two entry titles, arrows and dividers, found by id, to the base class, and
 * accepts one variable, isNight. setIsNight stores the flag and schedules a pass, but
 * executeBindings writes to no view and hasPendingBindings answers false. The views therefore keep
 * whatever state the adapter gives them.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * Hands over the views of layout/stockbrief_ipo_adapter (found by id) and applies its variables.
 */
public class StockbriefIpoAdapterBindingImpl extends StockbriefIpoAdapterBinding {

    public StockbriefIpoAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A localFieldCount of 0 means no observable is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) root.findViewById(R.id.ipo_issue_title)
                , (android.widget.TextView) root.findViewById(R.id.ipo_placing_title)
                , (android.view.View) root.findViewById(R.id.ipo_issue_divider)
                , (android.view.View) root.findViewById(R.id.ipo_placing_divider)
                , (android.widget.ImageView) root.findViewById(R.id.ipo_issue_arrow)
                , (android.widget.ImageView) root.findViewById(R.id.ipo_placing_arrow));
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

    /**
     * Answers true only for isNight. The value is cast and unboxed, so it must be a non-null
     * Boolean.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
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
