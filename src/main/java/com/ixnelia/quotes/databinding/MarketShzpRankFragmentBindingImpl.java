/*
 * Builds the rank fragment binding by locating its two views by id. With no variables and no
 * observed fields, each rebind hook gives the library a fixed no-op answer.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/market_shzp_rank_fragment (the first commit has no Impl for it): hands over its views by id.
 */
public class MarketShzpRankFragmentBindingImpl extends MarketShzpRankFragmentBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the sort view and slot 2 the table; slot 0 holds the root, so mapBindings
        // needs an array of 3.
        sViewsWithIds.put(R.id.shzp_sort_view, 1);
        sViewsWithIds.put(R.id.shzp_table_view, 2);
    }

    public MarketShzpRankFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MarketShzpRankFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnelia.quotes.quotes.view.MarketSHZPRankStockHeaderView) bindings[1]
            , (com.velverio.market.view.tableview.BaseTableRecycleView) bindings[2]
            );
        // Tags the root so that library lookups on it find this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // False tells the library that nothing is waiting to be bound.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists here, so any id is refused with false.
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
