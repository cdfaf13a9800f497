/*
 * Finds the four views of the 13F holdings tab layout by id, casts them to their view types and
 * hands them to the parent binding in slot order. It then stores the night flag it is given.
 * Nothing is bound to the views: executeBindings is empty and hasPendingBindings always answers
 * false, so a requested rebind changes no view.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** The views of layout/f13_hold_fragment_layout, found by id; isNight is kept. */
public class F13HoldFragmentLayoutBindingImpl extends F13HoldFragmentLayoutBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots start at 1 because slot 0 of the mapped array holds the root. With four ids the
        // array needs five slots, the 5 passed below.
        sViewsWithIds.put(R.id.f13_hold_empty, 1);
        sViewsWithIds.put(R.id.f13_hold_table, 2);
        sViewsWithIds.put(R.id.f13_hold_filter, 3);
        sViewsWithIds.put(R.id.f13_hold_date, 4);
    }

    public F13HoldFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private F13HoldFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evdevan.comm.base.BaseEmptyFrameView) bindings[1]
            , (com.velverio.market.view.tableview.BaseTableWithIconOrTextRecycleView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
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
            // A value that is not a Boolean throws ClassCastException here, while null is stored
            // as is.
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        this.mIsNight = isNight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
