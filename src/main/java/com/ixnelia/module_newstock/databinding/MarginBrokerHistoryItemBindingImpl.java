/*
 * Finds a history row's seven text cells by id and hands them to the base class in the order of
 * its fields b to h. mapBindings fills an eight-slot array: slot 0 is the root and slots 1 to 7
 * are the cells numbered below, which the constructor casts to TextView. The layout binds no
 * expressions, so the only state is the isNight flag, stored for the page to read back.
 */
package com.ixnelia.module_newstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

/** The cells of layout/margin_broker_history_item, found by id; isNight is kept for the page. */
public class MarginBrokerHistoryItemBindingImpl extends MarginBrokerHistoryItemBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each number is the cell's slot and so picks the base-class field it lands in: 1 goes to
        // b, the grey-market change, and 7 to h, the listing date.
        sViewsWithIds.put(R.id.tv_history_item_grey, 1);
        sViewsWithIds.put(R.id.tv_history_item_ccass, 2);
        sViewsWithIds.put(R.id.tv_history_item_margin, 3);
        sViewsWithIds.put(R.id.tv_history_item_margin_rate, 4);
        sViewsWithIds.put(R.id.tv_history_item_ccass_rate, 5);
        sViewsWithIds.put(R.id.tv_history_item_first_day, 6);
        sViewsWithIds.put(R.id.tv_history_item_date, 7);
    }

    public MarginBrokerHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MarginBrokerHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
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
            // The cast lets null through and it is stored as is; the field is a boxed Boolean, so
            // readers must allow for null.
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
