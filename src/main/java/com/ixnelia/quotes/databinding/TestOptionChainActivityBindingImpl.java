/*
 * Keeps only the root and one dirty flag, because the layout exposes no views and no variables.
 * invalidateAll raises the flag and asks for a pass, and executeBindings lowers it under the same
 * lock. Nothing else is written.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Binding of layout/test_option_chain_activity (the first commit has no Impl for it): hands over its views by id. */
public class TestOptionChainActivityBindingImpl extends TestOptionChainActivityBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // An empty table means mapBindings looks up no view by id.
        sViewsWithIds = new android.util.SparseIntArray();
    }

    private boolean dirty = true;

    public TestOptionChainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: only the root is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private TestOptionChainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable belongs to this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        boolean changed;
        // Reading and resetting the flag under one lock keeps an invalidateAll from slipping in
        // between the two steps.
        synchronized (this) {
            changed = dirty;
            dirty = false;
        }
    }
}
