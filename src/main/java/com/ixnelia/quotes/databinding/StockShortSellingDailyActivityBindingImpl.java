/*
 * Builds the daily page's binding by locating six views by id and casting each to the type the
 * base class expects. The nested chart block gets its own binding, built over the view in slot 4.
 * isNight is the only variable. Setting it stores the value here and hands it on to the nested
 * binding, so both getters agree. The binding never writes to a view itself, because
 * executeBindings is empty.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** The views of layout/stock_short_selling_daily_activity, found by id; isNight kept. */
public class StockShortSellingDailyActivityBindingImpl extends StockShortSellingDailyActivityBinding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slots 1 to 6 are used,
     * so the array length passed in the constructor is 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ss_title, 1);
        sViewsWithIds.put(R.id.ss_top_price, 2);
        sViewsWithIds.put(R.id.ss_refresh, 3);
        sViewsWithIds.put(R.id.ss_hint_diagram, 4);
        sViewsWithIds.put(R.id.ss_list, 5);
        sViewsWithIds.put(R.id.ss_loading_empty, 6);
    }

    public StockShortSellingDailyActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private StockShortSellingDailyActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A failed cast here throws at construction if the layout holds a view of another type
        // under one of these ids.
        super(bindingComponent, root, 0
            , (com.evdevan.comm.view.TopTitleView) bindings[1]
            , (com.velverio.market.module.quotes.view.StockTopPriceView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , new StockShortSellingHintDiagramBindingImpl(bindingComponent, (View) bindings[4])
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[6]
            );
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
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        this.mIsNight = isNight;
        // Forwarding keeps the chart block's isNight equal to the page's. A value set straight on
        // hintDiagram is overwritten by the next call here.
        hintDiagram.setIsNight(isNight);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
