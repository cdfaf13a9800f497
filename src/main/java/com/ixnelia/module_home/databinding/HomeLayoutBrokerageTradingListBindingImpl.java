/*
 * Wires the brokerage trading list layout to its binding by looking up each child view with
 * findViewById on the root and passing them to the superclass constructor. No variable is ever
 * bound: setVariable rejects every id, the local field count is zero and executeBindings does
 * nothing, so the only state kept here is the night flag given to setIsNight. Rebind requests are
 * still issued on construction and on each flag change, but they lead to no view updates.
 */
package com.ixnelia.module_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_home.R;

/**
 * Binding of home_layout_brokerage_trading_list: it binds no expressions, only hands over its views (found by id).
 */
public class HomeLayoutBrokerageTradingListBindingImpl extends HomeLayoutBrokerageTradingListBinding {

    public HomeLayoutBrokerageTradingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The root itself is cast to LinearLayout, so the layout's top view must be one. Each
        // other argument is a separate findViewById search from root: it gives null if that id is
        // missing, and a ClassCastException if the view has another type. The argument order must
        // match the superclass constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) root
            , (android.widget.RelativeLayout) root.findViewById(R.id.rl_broker_title)
            , (android.widget.ImageView) root.findViewById(R.id.iv_broker_more)
            , (android.widget.RadioGroup) root.findViewById(R.id.rg_rank)
            , (android.widget.RadioButton) root.findViewById(R.id.rb_rank1)
            , (android.widget.RadioButton) root.findViewById(R.id.rb_rank2)
            , (android.widget.TextView) root.findViewById(R.id.tv_broker_home_title)
            , (android.widget.TextView) root.findViewById(R.id.tv_broker_update)
            , (android.widget.LinearLayout) root.findViewById(R.id.ll_broker_columns)
            , (android.widget.TextView) root.findViewById(R.id.tv_broker_column1)
            , (android.widget.TextView) root.findViewById(R.id.tv_broker_column2)
            , (android.view.View) root.findViewById(R.id.view_rank1_bg)
            , (android.view.View) root.findViewById(R.id.view_rank2_bg)
            , (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.rv_broker_list)
            , (android.view.View) root.findViewById(R.id.view_broker_bottom)
            , (com.evdevan.comm.base.BaseLoadingEmptyView) root.findViewById(R.id.broker_empty_view)
            );
        // Stores this binding on the root, so a later bind on the same view returns this instance.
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
        // Returns false for every id, the night flag included, so the flag can only be set through
        // setIsNight.
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        this.mIsNight = isNight;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
