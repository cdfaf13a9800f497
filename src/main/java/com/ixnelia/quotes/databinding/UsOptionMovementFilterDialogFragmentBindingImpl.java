/*
 * Builds the filter dialog binding from an inflated view tree. A static table gives each view id a
 * slot. The public constructor has mapBindings walk the tree into an array, and the private one
 * casts the slots into the parent's fields in order. The layout binds no expressions, so the
 * rebind requested at the end of construction runs an empty executeBindings, and the night flag is
 * only stored.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/us_option_movement_filter_dialog_fragment: it keeps the night flag and hands over its views by id.
 */
public class UsOptionMovementFilterDialogFragmentBindingImpl extends UsOptionMovementFilterDialogFragmentBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings fills no nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array; slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_filter_change_type, 1);
        sViewsWithIds.put(R.id.rv_filter_cje, 2);
        sViewsWithIds.put(R.id.rv_filter_cjl, 3);
        sViewsWithIds.put(R.id.rv_filter_time, 4);
        sViewsWithIds.put(R.id.tv_filter_confirm, 5);
        sViewsWithIds.put(R.id.tv_filter_reset, 6);
    }

    public UsOptionMovementFilterDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is the largest slot, 6, plus one, so the array holds the root at 0 and the
        // six ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private UsOptionMovementFilterDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which is why onFieldChange
        // below always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so later lookups of the root return this instance.
        setRootTag(root);
        // Requests the first rebind; here it applies no values.
        invalidateAll();
    }

    @Override
    public void setIsNight(boolean isNight) {
        // Only stores the flag, since executeBindings reads no variables.
        this.mIsNight = isNight;
    }

    @Override
    public void invalidateAll() {
        // Schedules a rebind through the library, which later calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because there are no expressions that could be waiting to apply.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the isNight id is accepted; the value must be a non-null Boolean, because a null
        // fails on unboxing and another type fails the cast.
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change can ask for a rebind.
        return false;
    }

    /**
     * Left empty because the layout has no binding expressions.
     */
    @Override
    protected void executeBindings() {
    }
}
