/*
 * Connects a short-selling day row's views. The constructor finds the date, the scroller and the
 * five value texts by id and tags the root. setIsNight stores the flag and asks for a rebind, but
 * executeBindings writes nothing, so this binding sets no text and no scroll position itself.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * Hands over the views of layout/stock_brief_short_selling_list_item (found by id) and applies its variables.
 */
public class StockBriefShortSellingListItemBindingImpl extends StockBriefShortSellingListItemBinding {

    public StockBriefShortSellingListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Views are passed in the order the base constructor declares them; several are TextViews,
        // so a swapped pair would still compile but fill the wrong columns.
        super(bindingComponent, root, 0
                , (android.widget.TextView) root.findViewById(R.id.date_text)
                , (com.velverio.market.module.newstock.view.MyCHStockBaseTopPriceActivitySrollView) root.findViewById(R.id.scroll_view)
                , (android.widget.TextView) root.findViewById(R.id.amount_text)
                , (android.widget.TextView) root.findViewById(R.id.shares_text)
                , (android.widget.TextView) root.findViewById(R.id.ratio_text)
                , (android.widget.TextView) root.findViewById(R.id.volume_text)
                , (android.widget.TextView) root.findViewById(R.id.turnover_text));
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
        // Only isNight is handled, and it needs a non-null Boolean.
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
