/*
 * Looks up a field row's title text, show/hide check and drag handle by id and passes them up to
 * UsOptionChainFieldSettingsItemBinding in slot order 1 to 3, with the root in slot 0. The night
 * flag is stored without being applied to any view. No expression is bound, so the binding never
 * writes to the row after construction.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/us_option_chain_field_settings_item (written: the first commit has no Impl for
 * it): it keeps the night flag and hands over its views by id.
 */
public class UsOptionChainFieldSettingsItemBindingImpl extends UsOptionChainFieldSettingsItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id's number is the index of the constructor argument it fills. The casts there are
        // TextView, CheckBox and ImageView in that order, so the views behind these ids must have
        // those types.
        sViewsWithIds.put(R.id.tv_field_title, 1);
        sViewsWithIds.put(R.id.cb_field_show, 2);
        sViewsWithIds.put(R.id.iv_change_sort_position, 3);
    }

    public UsOptionChainFieldSettingsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 4 holds the root plus three id-matched views; the size must stay one more
        // than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UsOptionChainFieldSettingsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        // After the layout tag is cleared, the root is tagged with this binding so it can be found
        // from the row view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsNight(boolean isNight) {
        // Only recorded; hasPendingBindings is always false and executeBindings is empty, so the
        // value never reaches a view.
        this.mIsNight = isNight;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Because this is false the library stops before executeBindings, which has no work
        // anyway.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            // Only the isNight id is handled. Unboxing a null value throws, a non-Boolean value
            // fails the cast, and other ids return false.
            setIsNight((Boolean) variable);
            return true;
        }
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
