/*
 * Fills the sixteen view fields of IncludeChartsBinding from layout/include_charts by id, and
 * keeps isNight only as a stored value. mapBindings returns a 17-slot array, with the root in slot
 * 0 and each id from sViewsWithIds in its slot. The private constructor casts slots 1 to 16 in the
 * superclass's parameter order. Nothing in the layout reads isNight, so executeBindings is empty
 * and hasPendingBindings is always false.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** The views of layout/include_charts, found by id; isNight kept. */
public class IncludeChartsBindingImpl extends IncludeChartsBinding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the superclass constructor's parameter order: ic_chart_view at 5 becomes
     * chartView, and ic_rv_chart_target at 15 becomes rvChartTarget. Many neighbouring slots are
     * TextViews, so a swapped slot would still compile and bind the wrong text.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ic_date_select, 1);
        sViewsWithIds.put(R.id.ic_share, 2);
        sViewsWithIds.put(R.id.ic_chi_gu_liang, 3);
        sViewsWithIds.put(R.id.ic_trade_num, 4);
        sViewsWithIds.put(R.id.ic_chart_view, 5);
        sViewsWithIds.put(R.id.ic_loading, 6);
        sViewsWithIds.put(R.id.ic_info_layout, 7);
        sViewsWithIds.put(R.id.ic_info_date, 8);
        sViewsWithIds.put(R.id.ic_info_amount, 9);
        sViewsWithIds.put(R.id.ic_info_volume, 10);
        sViewsWithIds.put(R.id.ic_info_ratio, 11);
        sViewsWithIds.put(R.id.ic_info_price, 12);
        sViewsWithIds.put(R.id.ic_info_stock_price, 13);
        sViewsWithIds.put(R.id.ic_info_change_rate, 14);
        sViewsWithIds.put(R.id.ic_rv_chart_target, 15);
        sViewsWithIds.put(R.id.ic_trade_date, 16);
    }

    public IncludeChartsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private IncludeChartsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.ixnelia.quotes.stock.view.StockOwnershipChartView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        ((View) bindings[0]).setTag(null);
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
        // Variables set by id through the generic setVariable come here. Only isNight is accepted,
        // and false tells the caller the id is not a variable of this layout. A non-Boolean value
        // throws ClassCastException.
        if (variableId == BindingPropertyIds.isNight) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        // Stores the value without marking anything dirty or requesting a rebind, so the views do
        // not change; callers read it back through getIsNight.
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
