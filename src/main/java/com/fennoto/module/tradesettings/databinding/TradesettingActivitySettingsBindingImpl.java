/*
 * Builds the account settings layout's binding by collecting four views (root, title, list and
 * button) into slots and casting them into the abstract class's constructor. The binding has no
 * variables or observed fields, so the dirty flag only marks whether a rebind is still queued, and
 * executeBindings just clears it.
 */
package com.fennoto.module.tradesettings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradesettings.R;

/**
 * The account settings pages' layout: views only, no variables. Written: the first commit has no
 * Impl of it.
 */
public class TradesettingActivitySettingsBindingImpl extends TradesettingActivitySettingsBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot order here fixes the cast order below. For example, bt_settings_action sits in slot 3
     * and is cast to Button as the fourth view, so renumbering one without the other breaks
     * construction.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_settings_root, 0);
        sViewsWithIds.put(R.id.tv_settings_title, 1);
        sViewsWithIds.put(R.id.lv_settings, 2);
        sViewsWithIds.put(R.id.bt_settings_action, 3);
    }

    public TradesettingActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TradesettingActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast fails at run time if the layout gives one of these ids to a view of another type.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0],
                (android.widget.TextView) bindings[1], (android.widget.ListView) bindings[2],
                (android.widget.Button) bindings[3]);
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind, so hasPendingBindings stays true until the
        // scheduled executeBindings clears it.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 was passed to super, so there is nothing observed to react to
        // and the change is never handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Reset to 0x1 by the constructor's invalidateAll right after super returns, so the all-ones
     * start value does not outlive construction.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
