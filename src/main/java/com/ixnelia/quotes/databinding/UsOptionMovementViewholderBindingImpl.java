/*
 * Builds the option movement section binding from an inflated tree. The static table gives nine
 * view ids the slots 1 to 9. The public constructor has mapBindings fill a ten-slot array, and the
 * private one casts each slot into the parent's matching field. No expressions are bound, so the
 * night flag is stored but not applied, and a rebind changes nothing.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/us_option_movement_viewholder: it keeps the night flag and hands over its views by id.
 */
public class UsOptionMovementViewholderBindingImpl extends UsOptionMovementViewholderBinding {

    /**
     * Null because the section includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the slot cast at the same position in the private constructor, for
        // example option_movement_list to slot 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_option_movement, 1);
        sViewsWithIds.put(R.id.option_movement_top_line, 2);
        sViewsWithIds.put(R.id.tv_option_movement_title, 3);
        sViewsWithIds.put(R.id.iv_option_movement_more, 4);
        sViewsWithIds.put(R.id.option_movement_separate, 5);
        sViewsWithIds.put(R.id.tv_option_movement_time, 6);
        sViewsWithIds.put(R.id.tv_option_movement_filter, 7);
        sViewsWithIds.put(R.id.iv_option_movement_filter, 8);
        sViewsWithIds.put(R.id.option_movement_list, 9);
    }

    public UsOptionMovementViewholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is the highest slot, 9, plus one for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private UsOptionMovementViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable data is watched and onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.velverio.market.view.tableview.BaseRefreshRecycleView) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root so bind and lookups return this instance.
        setRootTag(root);
        // Schedules a first rebind that applies no values here.
        invalidateAll();
    }

    @Override
    public void setIsNight(boolean isNight) {
        // Keeps the flag for getIsNight only; executeBindings does not read it.
        this.mIsNight = isNight;
    }

    @Override
    public void invalidateAll() {
        // Asks the library for a rebind, which ends in the empty executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since nothing can be pending without expressions.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            // The value must be a non-null Boolean; null fails on unboxing, another type fails the
            // cast, and any other id returns false.
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so the answer is always false.
        return false;
    }

    /**
     * Empty because the section's layout has no binding expressions.
     */
    @Override
    protected void executeBindings() {
    }
}
