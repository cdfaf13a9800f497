/*
 * Implements the investor row's binding by mapping six view ids into slots 1 to 6 and handing them
 * to the base in order. Slot 0 is mapped but not read. With no expressions, executeBindings is
 * empty and setIsNight only records the flag.
 */
package com.ixnelia.module_newstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

/**
 * Finds the views of layout/newstock_details_brief_admin_introduce_item by id; the layout has no binding expressions (the code paints
 * by skin itself).
 */
public class NewstockDetailsBriefAdminIntroduceItemBindingImpl extends NewstockDetailsBriefAdminIntroduceItemBinding {

    /**
     * The ids differ from the field names: investor_item_layout becomes institutionLayout,
     * investor_item_name becomes institutionNameView, and so on down to investor_item_divider
     * becoming dividerLine.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.investor_item_layout, 1);
        sViewsWithIds.put(R.id.investor_item_name, 2);
        sViewsWithIds.put(R.id.investor_item_shareholding, 3);
        sViewsWithIds.put(R.id.investor_item_percentage, 4);
        sViewsWithIds.put(R.id.investor_item_unlock_date, 5);
        sViewsWithIds.put(R.id.investor_item_divider, 6);
    }

    public NewstockDetailsBriefAdminIntroduceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private NewstockDetailsBriefAdminIntroduceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order of the base constructor's parameters, so slot numbers here
        // and in the static block must stay aligned.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]);
        // Tags root with this binding, then requests a pass that has no work.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no binding work is ever pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A null argument throws NullPointerException when unboxed, and ids other than isNight
        // return false.
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        // Only records the value; none of the six views is repainted here.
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
