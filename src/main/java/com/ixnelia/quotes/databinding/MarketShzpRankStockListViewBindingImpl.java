/*
 * Fills the list binding with the recycler view from slot 1 of a 2-slot array and clears the tag
 * on the view in slot 0. A dirty flag, read and written only under this instance's lock, tracks
 * pending work: invalidateAll sets it and asks for a rebind, hasPendingBindings reports it, and
 * executeBindings clears it. No view is ever changed by a rebind, and no variables are accepted.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Binding of layout/market_shzp_rank_stock_list_view (the first commit has no Impl for it): hands over its views by id. */
public class MarketShzpRankStockListViewBindingImpl extends MarketShzpRankStockListViewBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // recycler_view fills bindings[1], the slot cast to RecyclerView in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnelia.quotes.R.id.recycler_view, 1);
    }

    /**
     * Starts true, so a new binding reports pending work until its first executeBindings.
     */
    private boolean dirty = true;

    public MarketShzpRankStockListViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: slot 0 is read as a View in the private constructor, and slot 1 holds the
        // recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private MarketShzpRankStockListViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the write visible to hasPendingBindings and executeBindings on other
        // threads.
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or invalidateAll until the next executeBindings clears it.
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        boolean changed;
        // Reading and clearing under one lock means an invalidateAll that lands after the read
        // leaves dirty true for the next pass, instead of being lost.
        synchronized (this) {
            changed = dirty;
            dirty = false;
        }
    }
}
