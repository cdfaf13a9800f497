/*
 * Binds the chart block of the short-selling page: one chart view, found by id under the view it
 * is given as root. The daily page's Impl passes that root in from its own slot 4 rather than
 * inflating a layout. isNight is kept only as a stored value, set directly or forwarded from the
 * page's setIsNight.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** The views of layout/stock_short_selling_daily_activity, found by id; isNight kept. */
public class StockShortSellingHintDiagramBindingImpl extends StockShortSellingHintDiagramBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The single id fills slot 1, so mapBindings gets a length of 2.
        sViewsWithIds.put(R.id.stockDiagramShortSellingChartView, 1);
    }

    public StockShortSellingHintDiagramBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private StockShortSellingHintDiagramBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnelia.quotes.stock.view.StockShortSellingChartView) bindings[1]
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
        // Stored only. No view of this block reads the value, and getIsNight in the base class
        // returns it.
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
