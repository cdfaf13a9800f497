/*
 * Finds the price bar and the chart by id, casts them into the base fields, and tags the root with
 * this binding. isNight is stored only. Unlike the portrait page, there is no nested binding to
 * pass it to, and executeBindings writes nothing, so the value changes no view.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** The views of layout/stock_short_selling_daily_activity_landscape, found by id; isNight kept. */
public class StockShortSellingDailyActivityLandscapeBindingImpl extends StockShortSellingDailyActivityLandscapeBinding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Two ids fill slots 1 and 2, hence the array length of 3 in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ss_land_top_price, 1);
        sViewsWithIds.put(R.id.ss_land_chart, 2);
    }

    public StockShortSellingDailyActivityLandscapeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StockShortSellingDailyActivityLandscapeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velverio.market.module.quotes.view.StockTopPriceViewLandscape) bindings[1]
            , (com.ixnelia.quotes.stock.view.StockShortSellingChartView) bindings[2]
            );
        setRootTag(root);
        // Schedules a rebind, which here runs the empty executeBindings.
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
        // Any other variable id returns false, which tells the caller this layout has no such
        // variable. A non-Boolean value throws on the cast.
        if (variableId == BindingPropertyIds.isNight) {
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
