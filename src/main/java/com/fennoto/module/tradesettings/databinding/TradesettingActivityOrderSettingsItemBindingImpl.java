/*
 * Builds an order settings row binding by finding its six views that carry ids and handing them to
 * the abstract class in slot order. There are no variables or observed fields, so a rebind does
 * nothing but clear the dirty flag.
 */
package com.fennoto.module.tradesettings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradesettings.R;

/**
 * An order settings row: views only, no variables. Written: the first commit has no Impl of it.
 */
public class TradesettingActivityOrderSettingsItemBindingImpl extends TradesettingActivityOrderSettingsItemBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 to 5 index the array that mapBindings fills and must line up with the casts below.
     * For example, tb_setting_switch sits in slot 4, so it is cast to ToggleButton and becomes
     * tbSettingSwitch.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_item, 0);
        sViewsWithIds.put(R.id.tv_setting_title, 1);
        sViewsWithIds.put(R.id.tv_setting_value, 2);
        sViewsWithIds.put(R.id.iv_settings_arrow, 3);
        sViewsWithIds.put(R.id.tb_setting_switch, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    public TradesettingActivityOrderSettingsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 6 sizes the bindings array and must be greater than the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public TradesettingActivityOrderSettingsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view found for that id has a different type
        // in the layout.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0],
                (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2],
                (android.widget.ImageView) bindings[3], (android.widget.ToggleButton) bindings[4],
                (android.view.View) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // This binding accepts no variable ids, so every id gets false back.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, because there is no expression to apply to the views.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
