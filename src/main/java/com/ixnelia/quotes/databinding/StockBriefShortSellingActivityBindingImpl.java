/*
 * Connects the short-selling screen's views to its two flags. The constructor finds each view by
 * id, tags the root and schedules a first pass. Each setter stores its flag, sets mDirty and asks
 * for a rebind. executeBindings then clears mDirty and shows either the refreshable list or the
 * no-data text; of the two flags only mIsEmpty reaches the views there.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * Hands over the views of layout/stock_brief_short_selling_activity (found by id) and applies its variables.
 */
public class StockBriefShortSellingActivityBindingImpl extends StockBriefShortSellingActivityBinding {
    /**
     * True from any setter or invalidateAll until executeBindings runs; hasPendingBindings reports
     * it.
     */
    private boolean mDirty;

    public StockBriefShortSellingActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
                , (com.evdevan.comm.view.TopTitleView) root.findViewById(R.id.title_bar)
                , (com.velverio.market.module.quotes.view.StockTopPriceView) root.findViewById(R.id.top_price_view)
                , (android.widget.LinearLayout) root.findViewById(R.id.floating_header)
                , (com.velverio.market.module.newstock.view.MyCHStockBaseTopPriceActivitySrollView) root.findViewById(R.id.header_scroll_view)
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) root.findViewById(R.id.refresh_layout)
                , (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.recycler_view)
                , (android.widget.TextView) root.findViewById(R.id.empty_text));
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Schedules the first pass, so with mIsEmpty still false the list shows and the text
        // hides.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The value must be a non-null Boolean, since the cast and unboxing throw otherwise; an id
        // this binding does not own returns false.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        if (BindingPropertyIds.isEmpty == variableId) {
            setIsEmpty((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        mIsNight = isNight;
        mDirty = true;
        requestRebind();
    }

    @Override
    public void setIsEmpty(boolean isEmpty) {
        mIsEmpty = isEmpty;
        mDirty = true;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers zero local fields, so no observed field can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        // Exactly one of the two views is visible afterwards: mIsEmpty true gives the list GONE
        // and the text VISIBLE, false gives the reverse.
        refreshLayout.setVisibility(mIsEmpty ? View.GONE : View.VISIBLE);
        emptyText.setVisibility(mIsEmpty ? View.VISIBLE : View.GONE);
    }
}
