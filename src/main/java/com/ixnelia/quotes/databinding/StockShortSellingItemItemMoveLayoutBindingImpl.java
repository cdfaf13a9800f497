/*
 * Fills the row binding from the inflated row view. The root is cast to LinearLayout for baseRoot,
 * and each other field comes from a slot that mapBindings fills by matching the ids below. Three
 * slots feed two fields each, so the seventeen fields rest on fourteen views. isNight is stored
 * and nothing else, and executeBindings is empty, so no text or colour is set by the binding.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** The views of layout/stock_short_selling_item_item_move_layout, found by id; isNight kept. */
public class StockShortSellingItemItemMoveLayoutBindingImpl extends StockShortSellingItemItemMoveLayoutBinding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1, 3, 5 and 16 have no id here, and the constructor reads none of them. The highest
     * slot is 17, hence the array length of 18.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ss_row_date, 2);
        sViewsWithIds.put(R.id.ss_row_scroll, 4);
        sViewsWithIds.put(R.id.ss_row_cells, 6);
        sViewsWithIds.put(R.id.ss_row_shares, 7);
        sViewsWithIds.put(R.id.ss_row_ratio, 8);
        sViewsWithIds.put(R.id.ss_row_amount, 9);
        sViewsWithIds.put(R.id.ss_row_volume, 10);
        sViewsWithIds.put(R.id.ss_row_us_cells, 11);
        sViewsWithIds.put(R.id.ss_row_days, 12);
        sViewsWithIds.put(R.id.ss_row_avg_volume, 13);
        sViewsWithIds.put(R.id.ss_row_close, 14);
        sViewsWithIds.put(R.id.ss_row_zdf, 15);
        sViewsWithIds.put(R.id.ss_row_line, 17);
    }

    public StockShortSellingItemItemMoveLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private StockShortSellingItemItemMoveLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reading slot 2 twice gives tvData and b the same object. The same holds for slot 4
        // (horizontalScrollView and e) and slot 15 (tvPriceRatio and k). The cast of root fails at
        // construction if the row's root is not a LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) root
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[2]
            , (com.velverio.market.view.tableview.view.BaseTableScrollView) bindings[4]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[17]
            );
        // Tags the root with this binding so the binding can be found again from the row view.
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
        // Stored only; no cell changes, since executeBindings does nothing.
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
