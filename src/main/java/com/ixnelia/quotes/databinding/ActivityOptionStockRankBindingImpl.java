/*
 * Maps the option stock ranking layout's six views by id into a 7-slot array, with the root at 0,
 * and passes them to the base in the order a to f. The layout has no variables and no expressions,
 * so setVariable refuses every id, nothing is ever pending and executeBindings does nothing.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/activity_option_stock_rank: it binds no expressions, only hands over its views by id.
 */
public class ActivityOptionStockRankBindingImpl extends ActivityOptionStockRankBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so slots 1 to 6 come only from the ids below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rg_option_stock_rank, 1);
        // These three tab ids take slots 2, 3 and 4, so they become b, c and d in that order.
        sViewsWithIds.put(R.id.rbzengcangliang, 2);
        sViewsWithIds.put(R.id.rbzongchengjiao, 3);
        sViewsWithIds.put(R.id.rbzongchicang, 4);
        sViewsWithIds.put(R.id.top_titleview, 5);
        sViewsWithIds.put(R.id.vp_option_stock_rank, 6);
    }

    public ActivityOptionStockRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: the root plus six views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityOptionStockRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot order: 1 is the group, 2 to 4 are the tabs, 5 is the title bar and 6
        // is the pager.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (com.evdevan.comm.view.TopTitleView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, so looking up the binding from that root returns this
        // instance.
        setRootTag(root);
        // Schedules a pass, which draws nothing because executeBindings is empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no variables, nothing can be pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so there is never a rebind to request.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
