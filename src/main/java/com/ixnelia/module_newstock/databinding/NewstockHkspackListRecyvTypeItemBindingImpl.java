/*
 * Finds the six views of the type item row by id and hands them to the superclass in the order its
 * constructor declares, then tags the root and schedules a rebind. isNight is the only variable
 * accepted, and it is stored for the row's code to read back through getIsNight.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of layout/newstock_hkspack_list_recyv_type_item by id; the layout has no binding expressions.
 */
public class NewstockHkspackListRecyvTypeItemBindingImpl extends NewstockHkspackListRecyvTypeItemBinding {

    public NewstockHkspackListRecyvTypeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) root.findViewById(R.id.item_layout),
                (android.widget.TextView) root.findViewById(R.id.tv_stock_name),
                (android.widget.TextView) root.findViewById(R.id.tv_stock_code),
                (android.widget.TextView) root.findViewById(R.id.tv_price),
                (android.widget.TextView) root.findViewById(R.id.tv_detail),
                (android.widget.TextView) root.findViewById(R.id.tv_date));
        // Tags the root view with this binding, so a later bind or lookup on the same view returns
        // this instance instead of building a new one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Because this returns false, the library's pending-binding pass finds nothing to run, and
        // invalidateAll has no visible effect.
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
    public void setIsNight(boolean isNight) {
        // Kept for the code, which paints by skin itself.
        this.mIsNight = isNight;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
