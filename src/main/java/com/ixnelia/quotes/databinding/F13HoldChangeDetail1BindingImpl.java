/*
 * Binds the 13F holding-change details layout: nine views are registered under slots 1 to 9, one
 * walk of the tree fills an array of ten, and the constructor casts each slot into the parent's
 * single-letter fields in slot order. isNight is the only accepted variable and is merely stored;
 * no expression reads it, since executeBindings is empty.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** The views of layout/f13_hold_change_detail1, found by id; isNight is kept. */
public class F13HoldChangeDetail1BindingImpl extends F13HoldChangeDetail1Binding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.f13_hcd_table, 1);
        sViewsWithIds.put(R.id.f13_hcd_prompt, 2);
        sViewsWithIds.put(R.id.f13_hcd_name, 3);
        // The period ids run 4, 2, 1, 3 so that slots 4 to 7 line up with fields d, e, f, g;
        // renumbering them must keep that pairing or the radio buttons swap.
        sViewsWithIds.put(R.id.f13_hcd_period4, 4);
        sViewsWithIds.put(R.id.f13_hcd_period2, 5);
        sViewsWithIds.put(R.id.f13_hcd_period1, 6);
        sViewsWithIds.put(R.id.f13_hcd_period3, 7);
        sViewsWithIds.put(R.id.f13_hcd_periods, 8);
        // Slot 9 feeds field j, the last parameter; there is no slot for a field i.
        sViewsWithIds.put(R.id.f13_hcd_revised, 9);
    }

    public F13HoldChangeDetail1BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private F13HoldChangeDetail1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velverio.market.view.tableview.BaseTableWithIconOrTextRecycleView) bindings[1]
            , (View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.TextView) bindings[9]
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
            // Null is accepted and stored; any non-Boolean throws ClassCastException here.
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
