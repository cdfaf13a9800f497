/*
 * Binds the English margin row in the same steps as the other margin row binding. It finds the
 * history-entry text by id, clears the root's plain tag, tags the root with this binding and
 * requests one rebind, which does nothing because executeBindings is empty.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

/** The views of layout/newstock_item_margin_data_en, found by id; isNight is kept for the page. */
public class NewstockItemMarginDataEnBindingImpl extends NewstockItemMarginDataEnBinding {

    public NewstockItemMarginDataEnBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) root.findViewById(R.id.tv_margin_history_entry));
        // Any plain tag on the root is cleared first, so after this point the root carries only
        // the binding's own tag.
        root.setTag(null);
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
        if (variableId == BindingPropertyIds.isNight) {
            // A null variable passes the cast and is kept as null; any other type throws
            // ClassCastException.
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        // The value is only stored, and no rebind is requested.
        mIsNight = isNight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
