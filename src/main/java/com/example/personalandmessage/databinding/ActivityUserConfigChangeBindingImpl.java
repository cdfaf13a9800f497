/*
 * Fills the test-settings binding's nine view fields from the layout by id and stores the night
 * flag. It keeps no pending state: setIsNight only stores the value and executeBindings sets
 * nothing, so the views look as the layout defines them.
 */
package com.example.personalandmessage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.personalandmessage.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of activity_user_config_change by id and keeps the skin flag. Written: the first commit has no
 * Impl of this layout.
 */
public class ActivityUserConfigChangeBindingImpl extends ActivityUserConfigChangeBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 9 match the constructor's casts below. Slot 0 is the root, hence the ten
        // slots in mapBindings.
        sViewsWithIds.put(R.id.btn_exit, 1);
        sViewsWithIds.put(R.id.check_gray, 2);
        sViewsWithIds.put(R.id.check_net_log, 3);
        sViewsWithIds.put(R.id.check_product, 4);
        sViewsWithIds.put(R.id.check_uat, 5);
        sViewsWithIds.put(R.id.check_uat_trade, 6);
        sViewsWithIds.put(R.id.check_use_local, 7);
        sViewsWithIds.put(R.id.tv_host_list, 8);
        sViewsWithIds.put(R.id.tv_selected_host, 9);
    }

    public ActivityUserConfigChangeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityUserConfigChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the exit button, 2 to 7 are the check boxes in id-map order, 8 is the
        // host list and 9 is the selected host.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[1], (android.widget.CheckBox) bindings[2], (android.widget.CheckBox) bindings[3], (android.widget.CheckBox) bindings[4], (android.widget.CheckBox) bindings[5], (android.widget.CheckBox) bindings[6], (android.widget.CheckBox) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Requests a rebind without setting any flag; the executeBindings call that follows does
        // nothing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since nothing is ever recorded as pending here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        // Only stores the value: no property change is announced and no rebind is requested.
        this.mIsNight = isNight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (the local field count passed up is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
