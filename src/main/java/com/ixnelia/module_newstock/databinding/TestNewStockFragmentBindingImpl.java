/*
 * Looks up the six views of test_new_stock_fragment by id at construction and hands them to the
 * base class. Nothing is observed and the layout has no expressions, so executeBindings and
 * onFieldChange do nothing and hasPendingBindings is false.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of layout/test_new_stock_fragment by id; the layout has no binding expressions.
 */
public class TestNewStockFragmentBindingImpl extends TestNewStockFragmentBinding {

    public TestNewStockFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The six lookups line up in turn with the base parameters c, a, e, b, f, d. The
        // spac_prompt_container result needs no cast because its parameter is a plain View, and
        // any id missing from the layout gives null.
        super(bindingComponent, root, 0,
                (com.pulltorefresh.library.PullToRefreshScrollView) root.findViewById(R.id.spac_refresh_view),
                root.findViewById(R.id.spac_prompt_container),
                (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.spac_menu_recycler_view),
                (android.widget.LinearLayout) root.findViewById(R.id.spac_indicator_container),
                (android.widget.FrameLayout) root.findViewById(R.id.spac_blank_container),
                (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.spac_section_list));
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
        // Other ids return false, and a null isNight value throws when it is unboxed.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        // Kept for the code, which paints by skin itself.
        this.mIsNight = isNight;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
