/*
 * Keeps only a dirty flag, because nothing on this page is bound to data. The constructor marks
 * the binding dirty through invalidateAll and schedules a rebind. When executeBindings runs, it
 * only clears the flag, after which hasPendingBindings reports false.
 */
package com.ixnelia.module_h5andpay.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binds the simulated-AIPO web page's views by their binding_N tags; the layout has no variables. */
public class NewstockSimulateAipoH5BindingImpl extends NewstockSimulateAipoH5Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static { sIncludes = null; }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 1.
     */
    private long mDirtyFlags = -1L;

    public NewstockSimulateAipoH5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four tagged views are collected. Slots 1 to 3 go to the fields, and slot 0 is only
        // un-tagged.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private NewstockSimulateAipoH5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the parameter order: slot 2 is the progress bar, slot 1 the
        // text view, slot 3 the web view.
        super(bindingComponent, root, 0
                , (android.widget.ProgressBar) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.webkit.WebView) bindings[3]);
        // Removes the binding_N tags once the views are mapped, so they no longer sit on the
        // views.
        for (int i = 0; i < 4; i++) {
            ((View) bindings[i]).setTag(null);
        }
        // setRootTag ties this binding to the root view, so a later bind lookup on that view finds
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this binding's lock, here and in
        // hasPendingBindings and executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so clearing the flag is the whole bind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
