/*
 * Builds the rank row binding by finding eleven views by id and handing them to the base
 * constructor, which also copies each view to its short-named twin. Setting the night flag stores
 * it for getIsNight and requests no rebind, and executeBindings has nothing to apply.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/market_shzp_rank_item_scroll (the first commit has no Impl for it): hands over its views by id.
 */
public class MarketShzpRankItemScrollBindingImpl extends MarketShzpRankItemScrollBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the array that mapBindings fills. Slots run 1 to 11 in the
        // base constructor's argument order, so a new view needs an id, a slot and a matching cast
        // in the same position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shzp_item_scroll_view, 1);
        sViewsWithIds.put(R.id.shzp_item_click_mask, 2);
        sViewsWithIds.put(R.id.shzp_item_content, 3);
        sViewsWithIds.put(R.id.shzp_item_amount, 4);
        sViewsWithIds.put(R.id.shzp_item_avgprice, 5);
        sViewsWithIds.put(R.id.shzp_item_count, 6);
        sViewsWithIds.put(R.id.shzp_item_shares, 7);
        sViewsWithIds.put(R.id.shzp_item_price, 8);
        sViewsWithIds.put(R.id.shzp_item_code, 9);
        sViewsWithIds.put(R.id.shzp_item_name, 10);
        sViewsWithIds.put(R.id.shzp_item_zdf, 11);
    }

    public MarketShzpRankItemScrollBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: slot 0 for the root plus the eleven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private MarketShzpRankItemScrollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnelia.quotes.quotes.view.MarketSHZPRankHScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Tags the root with this binding so that DataBindingUtil.getBinding on the view returns
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean isNight) {
        this.mIsNight = isNight;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so the library finds nothing pending for this row.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Lets code that only knows the variable id set the flag; any other id returns false.
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
            return true;
        }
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
