/*
 * Binds a layout whose only mapped view is its root, so it exposes no views and accepts no
 * variables. Construction maps the root, clears its tag, records this binding on it and requests a
 * rebind that has nothing to apply.
 */
package com.fennoto.module.tradeassets.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Written (no Impl in the first commit): layout/trade_assets_stock_holding_head_fragment, with no bound views. */
public class TradeAssetsStockHoldingHeadFragmentBindingImpl extends TradeAssetsStockHoldingHeadFragmentBinding {

    public TradeAssetsStockHoldingHeadFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings with a count of 1 fills a single slot, index 0, with the root; no includes
        // and no id table are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private TradeAssetsStockHoldingHeadFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, since this binding declares no variable.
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
