/*
 * Finds the seventeen views of the margin update share layout by id on the inflated root and
 * passes them to the superclass constructor in parameter order. There are no variables:
 * setVariable rejects every id, executeBindings is empty and hasPendingBindings is always false,
 * so the views show only what code sets on them directly.
 */
package com.velverio.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

/** The views of layout/newstock_margin_update_share_view, found by id. */
public class NewstockMarginUpdateShareViewBindingImpl extends NewstockMarginUpdateShareViewBinding {

    /**
     * An id absent from root yields null from findViewById, and the cast lets that null through as
     * a field. A view of another type throws ClassCastException.
     */
    public NewstockMarginUpdateShareViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) root.findViewById(R.id.tv_share_stock_name)
            , (android.widget.TextView) root.findViewById(R.id.tv_share_stock_code)
            , (android.widget.TextView) root.findViewById(R.id.tv_share_update_time)
            , (android.widget.TextView) root.findViewById(R.id.tv_share_subscribed)
            , (android.widget.ImageView) root.findViewById(R.id.iv_share_fire1)
            , (android.widget.ImageView) root.findViewById(R.id.iv_share_fire2)
            , (android.widget.ImageView) root.findViewById(R.id.iv_share_fire3)
            , (android.widget.ImageView) root.findViewById(R.id.iv_share_fire4)
            , (android.widget.ImageView) root.findViewById(R.id.iv_share_fire5)
            , (android.widget.TextView) root.findViewById(R.id.tv_share_forecast_huibo)
            , (android.widget.TextView) root.findViewById(R.id.tv_share_total_margin)
            , (android.widget.TextView) root.findViewById(R.id.tv_share_raise_money)
            , (android.widget.TextView) root.findViewById(R.id.tv_share_update_count)
            , (android.widget.ImageView) root.findViewById(R.id.iv_share_margin_chart)
            , (android.widget.LinearLayout) root.findViewById(R.id.ll_share_change_summary)
            , (android.widget.TextView) root.findViewById(R.id.tv_share_change_summary)
            , (android.widget.LinearLayout) root.findViewById(R.id.ll_share_bottom_container));
        // Clears the root's plain tag, then setRootTag stores this binding on the root so that a
        // later lookup returns it.
        root.setTag(null);
        setRootTag(root);
        // Requests a rebind that reaches the empty executeBindings, so no view changes.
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
