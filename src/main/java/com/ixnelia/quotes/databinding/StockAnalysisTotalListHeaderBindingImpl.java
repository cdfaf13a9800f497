/*
 * Finds the cumulative list header's one titled text view and stores the night flag pushed down by
 * the detail page binding, without changing any view when it arrives.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** The views of layout/stock_analysis_total_list_header, found by id (the root holds them); isNight kept. */
public class StockAnalysisTotalListHeaderBindingImpl extends StockAnalysisTotalListHeaderBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 becomes tvBuySellNumTitle; with the root in slot 0, mapBindings is asked for 2
        // slots.
        sViewsWithIds.put(R.id.cetf_total_head_num, 1);
    }

    public StockAnalysisTotalListHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private StockAnalysisTotalListHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Schedules a pass that does nothing here, because executeBindings is empty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so the detail page's pending check depends only on its own bits and its
        // other children.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BindingPropertyIds.isNight) {
            // The value is unboxed into the primitive setter, so a null value throws
            // NullPointerException.
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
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
