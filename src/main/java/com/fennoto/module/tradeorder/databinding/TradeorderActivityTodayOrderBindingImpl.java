/*
 * Wraps the today-order screen's root view in a binding that holds only the night flag.
 * mapBindings gets one slot and no id or include tables, so just the root is tracked and no view
 * property is ever written.
 */
package com.fennoto.module.tradeorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import unnamed.BindingPropertyIds;

/** The today-order screen's binding: isNight is kept (no expressions, no views bound). */
public class TradeorderActivityTodayOrderBindingImpl extends TradeorderActivityTodayOrderBinding {

    public TradeorderActivityTodayOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 1 covers the root alone; with both tables null, nothing else is looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private TradeorderActivityTodayOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Clears the root's layout tag, and setRootTag then stores this binding on it.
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
        // Always false: executeBindings has nothing to apply, so no work is ever pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(@Nullable Boolean isNight) {
        // Only stores the value for getIsNight. No rebind is requested because no view reads it.
        this.isNight = isNight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
