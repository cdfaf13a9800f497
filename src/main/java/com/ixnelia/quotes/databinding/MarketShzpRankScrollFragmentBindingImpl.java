/*
 * Builds the view binding for a rank screen that has a refresh layout, a recycler view, a
 * loading/empty view, a horizontal scroll header and seven text views. The public constructor asks
 * mapBindings to gather the views into a 12-slot array by way of the id table. The private
 * constructor then casts each slot and passes it up in the parent's field order. The binding has
 * no variables and no observed fields, so setVariable refuses every id, executeBindings is empty,
 * and callers use the view fields directly.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/market_shzp_rank_scroll_fragment (the first commit has no Impl for it): hands over its views by id.
 */
public class MarketShzpRankScrollFragmentBindingImpl extends MarketShzpRankScrollFragmentBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry gives a view id the slot it fills in the mapBindings array; a slot must match
        // the cast position in the private constructor, so tv_zdf at 11 becomes the last TextView
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shzp_refresh_layout, 1);
        sViewsWithIds.put(R.id.shzp_recycler_view, 2);
        sViewsWithIds.put(R.id.shzp_state_layout, 3);
        sViewsWithIds.put(R.id.shzp_header_scroll_view, 4);
        sViewsWithIds.put(R.id.tv_update_time, 5);
        sViewsWithIds.put(R.id.tv_title_gushu, 6);
        sViewsWithIds.put(R.id.tv_amount, 7);
        sViewsWithIds.put(R.id.tv_title_count, 8);
        sViewsWithIds.put(R.id.tv_avgprice, 9);
        sViewsWithIds.put(R.id.tv_price, 10);
        sViewsWithIds.put(R.id.tv_zdf, 11);
    }

    public MarketShzpRankScrollFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the highest slot, 11, plus one; the null means the layout has no included
        // bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private MarketShzpRankScrollFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed; each cast must match the view's class in
        // the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[3]
            , (com.ixnelia.quotes.quotes.view.MarketSHZPRankHScrollView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Tags the root with this binding so the binding can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, even right after invalidateAll, because nothing is waiting to be bound.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Refuses every variable id, because this layout declares none.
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
