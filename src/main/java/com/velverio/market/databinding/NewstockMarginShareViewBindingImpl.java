/*
 * Finds the views of the margin share layout by id on the inflated root and passes them to the
 * superclass constructor in one positional order. That order must match its parameter list,
 * because views of the same type would otherwise be swapped without any error. The binding has no
 * variables or expressions: setVariable rejects every id, onFieldChange reports nothing and
 * executeBindings is empty, so the views show only what code sets on them directly.
 */
package com.velverio.market.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

/** The views of layout/newstock_margin_share_view, found by id. */
public class NewstockMarginShareViewBindingImpl extends NewstockMarginShareViewBinding {

    /**
     * root must be the inflated share view tree. findViewById returns null for an id that is not
     * inside it, and the cast passes that null through to the superclass, while a view of another
     * type throws ClassCastException here.
     */
    public NewstockMarginShareViewBindingImpl(DataBindingComponent bindingComponent, View root) {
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
            , (android.widget.LinearLayout) root.findViewById(R.id.ll_share_forecast_huibo)
            , (android.widget.TextView) root.findViewById(R.id.tv_share_forecast_huibo)
            , (android.widget.TextView) root.findViewById(R.id.tv_share_total_margin)
            , (android.widget.TextView) root.findViewById(R.id.tv_share_raise_money)
            , (android.widget.TextView) root.findViewById(R.id.tv_share_broker_count)
            , (android.widget.TextView) root.findViewById(R.id.tv_share_broker_name1)
            , (com.velverio.market.view.RoundProgressView) root.findViewById(R.id.share_broker_bar1)
            , (android.widget.TextView) root.findViewById(R.id.tv_share_broker_margin1)
            , (android.widget.ImageView) root.findViewById(R.id.iv_share_broker_change1)
            , (android.widget.RelativeLayout) root.findViewById(R.id.rl_share_broker2)
            , (android.widget.TextView) root.findViewById(R.id.tv_share_broker_name2)
            , (com.velverio.market.view.RoundProgressView) root.findViewById(R.id.share_broker_bar2)
            , (android.widget.TextView) root.findViewById(R.id.tv_share_broker_margin2)
            , (android.widget.ImageView) root.findViewById(R.id.iv_share_broker_change2)
            , (android.widget.RelativeLayout) root.findViewById(R.id.rl_share_broker3)
            , (android.widget.TextView) root.findViewById(R.id.tv_share_broker_name3)
            , (com.velverio.market.view.RoundProgressView) root.findViewById(R.id.share_broker_bar3)
            , (android.widget.TextView) root.findViewById(R.id.tv_share_broker_margin3)
            , (android.widget.ImageView) root.findViewById(R.id.iv_share_broker_change3)
            , (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.rv_share_other_brokers)
            , (android.widget.LinearLayout) root.findViewById(R.id.ll_share_change_summary)
            , (android.widget.TextView) root.findViewById(R.id.tv_share_change_summary)
            , (android.widget.LinearLayout) root.findViewById(R.id.ll_share_bottom_container));
        // The plain tag is cleared, then setRootTag stores this binding on the root so that a
        // later lookup for the view returns it.
        root.setTag(null);
        setRootTag(root);
        // Schedules a rebind that ends in the empty executeBindings, so no view changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, even right after invalidateAll, since there is never any binding work to
        // carry out.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every id is rejected and the value is dropped.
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
