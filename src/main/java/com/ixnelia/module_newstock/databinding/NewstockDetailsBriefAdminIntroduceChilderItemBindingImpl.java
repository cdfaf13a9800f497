/*
 * Implements the investor child row's binding. The constructor runs mapBindings over a one-slot
 * array but reads no view from it. Since nothing is evaluated, executeBindings is empty,
 * hasPendingBindings is false and setIsNight only stores the flag.
 */
package com.ixnelia.module_newstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

/**
 * Finds the views of layout/newstock_details_brief_admin_introduce_childer_item by id; the layout has no binding expressions (the code paints
 * by skin itself).
 */
public class NewstockDetailsBriefAdminIntroduceChilderItemBindingImpl extends NewstockDetailsBriefAdminIntroduceChilderItemBinding {

    /**
     * No ids are listed, so mapBindings fills only slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
    }

    public NewstockDetailsBriefAdminIntroduceChilderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs here so its result can be passed to the private constructor as an
        // argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private NewstockDetailsBriefAdminIntroduceChilderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes no views to the base, then tags root with this binding and requests a pass that
        // has nothing to do.
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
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
        // Casting a null to Boolean and unboxing it throws NullPointerException, and any other id
        // returns false.
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        // Only stores the value for getIsNight; no view changes here.
        this.mIsNight = isNight;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
