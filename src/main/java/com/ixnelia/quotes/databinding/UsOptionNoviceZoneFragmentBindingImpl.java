/*
 * Builds the beginners' zone binding. One id maps to slot 1, mapBindings fills a two-slot array,
 * and the private constructor passes the WebView to the parent. With no variables and an empty
 * executeBindings, a rebind changes nothing.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/us_option_novice_zone_fragment (written: the first commit has no Impl for it): it binds
 * no expressions, only hands over its views by id.
 */
public class UsOptionNoviceZoneFragmentBindingImpl extends UsOptionNoviceZoneFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other binding layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The only mapped id, so the array needs just slots 0 and 1.
        sViewsWithIds.put(R.id.us_option_novice_zone_web, 1);
    }

    public UsOptionNoviceZoneFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 covers the root in slot 0 and the web view in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private UsOptionNoviceZoneFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable data is tracked.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // Links this binding to the root so later lookups return it.
        setRootTag(root);
        // Schedules a rebind that applies nothing here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Asks the library for a rebind, which ends in the empty executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false because no expressions exist.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so every id, isNight included, is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
