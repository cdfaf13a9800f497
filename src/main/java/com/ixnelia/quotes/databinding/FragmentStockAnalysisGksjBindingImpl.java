/*
 * Concrete binding for the gksj layout. mapBindings fills a six-slot array from the id table, and
 * the constructor casts slots 1 to 5 into the parent's fields in order, then tags the root and
 * requests a rebind. The night flag is only stored, and no binding work is ever done.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** The views of layout/fragment_stock_analysis_gksj, found by id (the root holds them); isNight is kept. */
public class FragmentStockAnalysisGksjBindingImpl extends FragmentStockAnalysisGksjBinding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Slot indexes for mapBindings; each must match the cast at the same index in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_help, 1);
        sViewsWithIds.put(R.id.iv_share, 2);
        sViewsWithIds.put(R.id.mhsslv_daily, 3);
        sViewsWithIds.put(R.id.mhsslv_daily_mhsslv, 4);
        sViewsWithIds.put(R.id.mhsslv_position, 5);
    }

    public FragmentStockAnalysisGksjBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentStockAnalysisGksjBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.ixnelia.quotes.stock.view.StockShortSellingChartView) bindings[4]
            , (com.ixnelia.quotes.stock.view.StockShortSellingChartView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        // Marks the root with this binding so DataBindingUtil.getBinding can return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // False, so the library never reaches executeBindings through pending bindings.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only isNight is accepted; other ids return false so the caller knows this layout lacks
        // that variable.
        if (variableId == BindingPropertyIds.isNight) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        // Stored only; no rebind is requested and no view changes.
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
