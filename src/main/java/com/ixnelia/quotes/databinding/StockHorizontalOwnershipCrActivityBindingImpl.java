/*
 * Locates the landscape ownership page's fifteen views by id and keeps the isNight value without
 * binding it to any view. The static table maps each view id to a slot, and mapBindings fills a
 * fifteen-slot array from the root. The constructor passes slots 1 to 14, in order, to the
 * parent's fields. Because setIsNight only stores the value and executeBindings does nothing, the
 * layout's views change only when the page's own code changes them.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** The views of layout/stock_horizontal_ownership_cr_activity, found by id; isNight kept. */
public class StockHorizontalOwnershipCrActivityBindingImpl extends StockHorizontalOwnershipCrActivityBinding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Each view id maps to a slot in the array that mapBindings returns, and slot 0 is the root.
     * For example, hoc_line_bar goes to slot 4, which the constructor casts to
     * StockOwnershipChartView and stores as lineBarView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.hoc_top_price, 1);
        sViewsWithIds.put(R.id.hoc_hold_title, 2);
        sViewsWithIds.put(R.id.hoc_trade_title, 3);
        sViewsWithIds.put(R.id.hoc_line_bar, 4);
        sViewsWithIds.put(R.id.hoc_tip_layout, 5);
        sViewsWithIds.put(R.id.hoc_tip_date, 6);
        sViewsWithIds.put(R.id.hoc_tip_participant_title, 7);
        sViewsWithIds.put(R.id.hoc_tip_participant_value, 8);
        sViewsWithIds.put(R.id.hoc_tip_bb, 9);
        sViewsWithIds.put(R.id.hoc_tip_participant_count, 10);
        sViewsWithIds.put(R.id.hoc_tip_price, 11);
        sViewsWithIds.put(R.id.hoc_tip_zdf, 12);
        sViewsWithIds.put(R.id.hoc_rv_chart_target, 13);
        sViewsWithIds.put(R.id.hoc_trade_date, 14);
    }

    public StockHorizontalOwnershipCrActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 15 is the root's slot plus the fourteen ids in the table; each slot number in
        // the table must stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private StockHorizontalOwnershipCrActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velverio.market.module.quotes.view.StockTopPriceViewLandscape) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.ixnelia.quotes.stock.view.StockOwnershipChartView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[14]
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
        // Returns false in every case, even right after invalidateAll, because no dirty state is
        // kept.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only isNight is accepted. The cast throws ClassCastException for a non-Boolean value,
        // while null is stored as is.
        if (variableId == BindingPropertyIds.isNight) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        // Only stores the value: no rebind is requested and executeBindings applies nothing, so
        // the value is seen only through getIsNight.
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
