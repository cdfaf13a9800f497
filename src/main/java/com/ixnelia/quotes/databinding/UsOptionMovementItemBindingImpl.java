/*
 * Builds the option movement row binding from an inflated view tree. The static table maps twelve
 * view ids to slots 1 to 12. The public constructor has mapBindings collect the views into a
 * 13-slot array, and the private one casts each slot into the parent's field of the same order.
 * Because executeBindings is empty, setting the night flag or requesting a rebind only stores
 * state and changes no view.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/us_option_movement_item: it keeps the night flag and hands over its views by id.
 */
public class UsOptionMovementItemBindingImpl extends UsOptionMovementItemBinding {

    /**
     * Null because the row includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the cast indices in the private constructor; a slot left
        // out of this table would reach the constructor as null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.riv_option_movement, 1);
        sViewsWithIds.put(R.id.tv_option_movement_time_item, 2);
        sViewsWithIds.put(R.id.tv_option_movement_change_type, 3);
        sViewsWithIds.put(R.id.tv_option_movement_name, 4);
        sViewsWithIds.put(R.id.tv_option_movement_cjl, 5);
        sViewsWithIds.put(R.id.tv_option_movement_cjj, 6);
        sViewsWithIds.put(R.id.tv_option_movement_cje, 7);
        sViewsWithIds.put(R.id.tv_option_movement_yhbdl, 8);
        sViewsWithIds.put(R.id.ll_option_movement_third_line, 9);
        sViewsWithIds.put(R.id.option_movement_buy_sell_line, 10);
        sViewsWithIds.put(R.id.tv_option_movement_zgj, 11);
        sViewsWithIds.put(R.id.tv_option_movement_buy_sell, 12);
    }

    public UsOptionMovementItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 equals the twelve mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private UsOptionMovementItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked; the casts run in slot order, 1
        // for the time-line view through 12 for tvBuySell.
        super(bindingComponent, root, 0
            , (com.ixnelia.quotes.quotes.view.OptionMovementTimeLineView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding so bind and lookups find the same instance.
        setRootTag(root);
        // Schedules the first rebind, which applies no values in this layout.
        invalidateAll();
    }

    @Override
    public void setIsNight(boolean isNight) {
        // Only stores the flag; nothing here reads it when binding.
        this.mIsNight = isNight;
    }

    @Override
    public void invalidateAll() {
        // Requests a rebind from the library, which later calls the empty executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false because the layout has no expressions to apply.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only the isNight id; a null or non-Boolean value throws before the flag is set,
        // and any other id returns false.
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change can trigger a rebind.
        return false;
    }

    /**
     * Empty: the row's layout has no binding expressions.
     */
    @Override
    protected void executeBindings() {
    }
}
