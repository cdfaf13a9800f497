/*
 * Looks up the header's five views by id under the root and passes them to
 * MarginHeaderLayoutBinding in its constructor's order. There are no expressions or observed
 * fields, so a rebind does nothing. isNight, whether set directly or through setVariable, is only
 * stored.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

/** The views of layout/margin_header_layout, found by id; isNight is kept for the page. */
public class MarginHeaderLayoutBindingImpl extends MarginHeaderLayoutBinding {

    public MarginHeaderLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields; an id missing from the layout yields a null field rather than a
        // failure.
        super(bindingComponent, root, 0
            , (android.widget.TextView) root.findViewById(R.id.tv_margin_progress_tab)
            , (android.widget.TextView) root.findViewById(R.id.tv_margin_trend_tab)
            , (android.widget.TextView) root.findViewById(R.id.tv_margin_rank_entry)
            , (android.widget.TextView) root.findViewById(R.id.tv_margin_ccass_entry)
            , (android.widget.ImageView) root.findViewById(R.id.iv_margin_share));
        // The root's plain tag is cleared before setRootTag attaches this binding to the root.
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
        // Only the isNight id is accepted; a non-Boolean value throws ClassCastException, and null
        // is stored as null.
        if (variableId == BindingPropertyIds.isNight) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        mIsNight = isNight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
