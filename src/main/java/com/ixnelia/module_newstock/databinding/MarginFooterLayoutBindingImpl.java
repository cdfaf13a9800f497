/*
 * Builds the footer binding by looking up each view by id under the root and handing the views to
 * MarginFooterLayoutBinding in its constructor's order. The layout has no expressions and no
 * observed fields, so executeBindings is empty and a rebind changes nothing. isNight arrives
 * through setIsNight or through setVariable with its property id, and either way it is only stored
 * for the page to read.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

/** The views of layout/margin_footer_layout, found by id; isNight is kept for the page. */
public class MarginFooterLayoutBindingImpl extends MarginFooterLayoutBinding {

    public MarginFooterLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Zero observed fields. Each findViewById result is cast to the declared type, so an id on
        // a view of another class throws ClassCastException here, and an id missing from the
        // layout passes null.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) root.findViewById(R.id.ll_footer_share_content)
            , (android.widget.ImageView) root.findViewById(R.id.iv_chaogou_help)
            , (android.widget.TextView) root.findViewById(R.id.tv_mazhan_help_title)
            , (android.widget.ImageView) root.findViewById(R.id.iv_mazhan_help)
            , (android.widget.RelativeLayout) root.findViewById(R.id.rl_margin_chart_layout)
            , (android.widget.RelativeLayout) root.findViewById(R.id.rl_chart_detail)
            , (android.widget.TextView) root.findViewById(R.id.tv_time)
            , (android.widget.TextView) root.findViewById(R.id.tv_chart_total_label)
            , (android.widget.TextView) root.findViewById(R.id.tv_chart_mazhanzonge)
            , (android.widget.TextView) root.findViewById(R.id.tv_chart_actual_label)
            , (android.widget.TextView) root.findViewById(R.id.tv_chart_mazhanshiji)
            , (android.widget.TextView) root.findViewById(R.id.tv_chart_forecast_label)
            , (android.widget.TextView) root.findViewById(R.id.tv_chart_mazhanyuce)
            , (android.widget.TextView) root.findViewById(R.id.tv_margin_tips)
            , (android.widget.ImageView) root.findViewById(R.id.iv_margin_update_share)
            , (android.widget.TextView) root.findViewById(R.id.tv_huibo_title)
            , (android.widget.TextView) root.findViewById(R.id.tv_margin_business_cooperation)
            , (android.widget.TextView) root.findViewById(R.id.tv_margin_feedback));
        // Clears the root's plain tag; setRootTag then registers this binding on the root so
        // DataBindingUtil.getBinding(root) can return it.
        root.setTag(null);
        setRootTag(root);
        // Schedules a rebind; since executeBindings is empty, it has no visible effect.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since no expressions ever wait to be applied.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the isNight id is handled. The value is cast to Boolean, so another type throws
        // ClassCastException, while null is stored as null; true tells the caller this layout owns
        // the variable.
        if (variableId == BindingPropertyIds.isNight) {
            setIsNight((Boolean) variable);
            return true;
        }
        // false means this layout declares no variable with that id.
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        mIsNight = isNight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0), so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
