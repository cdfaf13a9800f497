/*
 * Connects the column-title row's views. The constructor finds the scroller and the tip anchor by
 * id and tags the root. setIsNight stores the flag and asks for a rebind, while executeBindings
 * writes nothing and hasPendingBindings always answers false.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * Hands over the views of layout/stock_brief_short_selling_title_item (found by id) and applies its
 * variables.
 */
public class StockBriefShortSellingTitleItemBindingImpl extends StockBriefShortSellingTitleItemBinding {

    public StockBriefShortSellingTitleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
                , (com.velverio.market.module.newstock.view.MyCHStockBaseTopPriceActivitySrollView) root.findViewById(R.id.scroll_view)
                , (android.view.View) root.findViewById(R.id.tips_anchor));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Constant, because no field tracks a pending change here.
        return false;
    }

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
