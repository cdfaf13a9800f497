/*
 * Looks up the news row's six views by id and passes them to the base constructor in its order;
 * setRootTag then ties the binding to the row's root view. Nothing is observed and executeBindings
 * is empty, so isNight, reached directly or through setVariable, is only stored.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of layout/new_stock_news_fragment_item by id; the layout has no binding expressions (the code
 * paints by skin itself).
 */
public class NewStockNewsFragmentItemBindingImpl extends NewStockNewsFragmentItemBinding {

    public NewStockNewsFragmentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) root.findViewById(R.id.news_item_title),
                (android.widget.TextView) root.findViewById(R.id.news_item_top),
                (android.widget.TextView) root.findViewById(R.id.news_item_live),
                (android.widget.TextView) root.findViewById(R.id.news_item_source),
                (android.view.View) root.findViewById(R.id.news_item_source_divider),
                (android.widget.TextView) root.findViewById(R.id.news_item_time));
        // Registers this binding on the root view so DataBindingUtil.getBinding can find it.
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
        if (BindingPropertyIds.isNight == variableId) {
            // The value is cast to Boolean and unboxed for the primitive setter, so a null
            // variable throws NullPointerException and a non-Boolean throws ClassCastException.
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        // Only stores the flag; the row is not redrawn.
        this.mIsNight = isNight;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }
}
