/*
 * Treats the inflated root as the text view itself, then tags the root and requests a rebind that
 * has nothing to do.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/newstock_include_status_bar: its root is the strip itself; no expressions.
 */
public class NewstockIncludeStatusBarBindingImpl extends NewstockIncludeStatusBarBinding {

    public NewstockIncludeStatusBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Throws ClassCastException if the layout's root is not a TextView.
        super(bindingComponent, root, 0, (android.widget.TextView) root);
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
        // Every variable id is refused, so setting isNight on this binding has no effect.
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
