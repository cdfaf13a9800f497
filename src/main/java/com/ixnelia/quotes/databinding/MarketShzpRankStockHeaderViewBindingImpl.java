/*
 * Fills the header binding by mapping two view ids to slots 1 and 2 of a 3-slot array and passing
 * the cast text views up. The night flag is the only variable: setVariable routes its id to
 * setIsNight. That setter only stores the value, and executeBindings is empty, so setting the flag
 * never changes what the views show.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/market_shzp_rank_stock_header_view (the first commit has no Impl for it): hands over its views by id.
 */
public class MarketShzpRankStockHeaderViewBindingImpl extends MarketShzpRankStockHeaderViewBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots must match the casts below: tv_select_type fills bindings[1] and becomes
        // tvSelectType.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_select_type, 1);
        sViewsWithIds.put(R.id.tv_update_time, 2);
    }

    public MarketShzpRankStockHeaderViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots cover the highest index, 2, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private MarketShzpRankStockHeaderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean isNight) {
        // Stores the value without requesting a rebind.
        this.mIsNight = isNight;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because executeBindings has no work to do.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A non-null value that is not a Boolean throws ClassCastException on the cast; null
        // passes and clears the flag.
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
            return true;
        }
        // Any other id is refused, so callers learn the variable does not belong to this layout.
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
