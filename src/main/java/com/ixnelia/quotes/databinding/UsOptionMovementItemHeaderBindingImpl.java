/*
 * Builds the list header binding from an inflated tree. One view id maps to slot 1, mapBindings
 * fills a two-slot array, and the private constructor passes slot 1 to the parent as tvTitle.
 * Setting the night flag only stores it, because executeBindings is empty.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/us_option_movement_item_header: it keeps the night flag and hands over its views by id.
 */
public class UsOptionMovementItemHeaderBindingImpl extends UsOptionMovementItemHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the header includes no other binding layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The only mapped id, so the array needs just slots 0 and 1.
        sViewsWithIds.put(R.id.tv_option_movement_header, 1);
    }

    public UsOptionMovementItemHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 covers the root in slot 0 and the title in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private UsOptionMovementItemHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means onFieldChange never sees a change to react to.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // Links this binding to the root so later lookups return the same object.
        setRootTag(root);
        // Schedules a rebind that applies nothing in this layout.
        invalidateAll();
    }

    @Override
    public void setIsNight(boolean isNight) {
        // Stores the flag only; no view is updated from it.
        this.mIsNight = isNight;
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
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            // The value must be a non-null Boolean, or unboxing or the cast throws.
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false since no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
