/*
 * Supplies the views of an index constituent row without the contribution column. Ids map to fixed
 * indexes, and the parent constructor receives the views in that order. No variables are declared,
 * so the hooks reject everything and a rebind does nothing.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

/** The views of layout/market_item_stock_index_shus_member_contribute_rank, found by id; the row binds no variables. */
public class MarketItemStockIndexShusMemberContributeRankBindingImpl extends MarketItemStockIndexShusMemberContributeRankBinding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Index 0 is the root. Indexes 1 to 5 are name, code, change, price and divider, one fewer
     * than the row with a contribution column.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_stock_name, 1);
        sViewsWithIds.put(R.id.tv_stock_code, 2);
        sViewsWithIds.put(R.id.tv_zdf, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.stock_contribution_item_divider, 5);
    }

    public MarketItemStockIndexShusMemberContributeRankBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 6 is the root plus five views. It must grow together with the table if a view
        // gains an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MarketItemStockIndexShusMemberContributeRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on the index table above. A layout change that gives an id to a view of
        // another type throws ClassCastException here at construction.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.rlContent.setTag(null);
        setRootTag(root);
        // Schedules one pass, which executeBindings handles as a no-op.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, because the row has no bound expressions.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
