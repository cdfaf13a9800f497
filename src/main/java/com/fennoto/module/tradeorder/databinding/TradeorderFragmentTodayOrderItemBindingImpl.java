/*
 * Binds one order row that has no variables or expressions, so the binding only tags the root, and
 * every query or set reports that there is nothing to do.
 */
package com.fennoto.module.tradeorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** An order row's binding (no variables, no expressions). */
public class TradeorderFragmentTodayOrderItemBindingImpl extends TradeorderFragmentTodayOrderItemBinding {

    public TradeorderFragmentTodayOrderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Clears the root's layout tag so that setRootTag can store this binding on the view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is nothing to bind, so no pass is ever pending, even after invalidateAll.
        return false;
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
    }
}
