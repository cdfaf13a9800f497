/*
 * Builds the promoter-row binding by calling findViewById on the root for four ids and casting
 * each result to the declared widget type. It then tags the root and requests one rebind. Because
 * the layout has no expressions, that rebind runs an empty executeBindings, hasPendingBindings
 * reports false, and isNight is only recorded.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of layout/newstock_details_brief_admin_promoter_item by id; the layout has no binding expressions (the code
 * fills and paints it itself).
 */
public class NewstockDetailsBriefAdminPromoterItemBindingImpl extends NewstockDetailsBriefAdminPromoterItemBinding {

    public NewstockDetailsBriefAdminPromoterItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // If one of these ids holds a different widget type, the cast throws ClassCastException
        // here; a missing id yields null for that field.
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) root.findViewById(R.id.spac_promoter_data),
                (android.widget.TextView) root.findViewById(R.id.spac_promoter_holding),
                (android.widget.TextView) root.findViewById(R.id.spac_promoter_ratio),
                (android.widget.TextView) root.findViewById(R.id.spac_promoter_in_promoter));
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
    public boolean setVariable(int variableId, Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            // A null value throws NullPointerException on unboxing.
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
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
