package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/ark_hold_item (a row of the ARK holdings page), written from its Impl: the views
 * in the Impl's argument order, named as ARKHoldAdapter calls them (the Impl's tvRatio, tvValue and
 * tvValueDesc are tvPercent, tvHoldValue and tvCost; tv_jg and tv_zdf are tvPrice and tvChange).
 */
public abstract class ArkHoldItemBinding extends ViewDataBinding {
    public final LinearLayout llPrice;
    public final LinearLayout llZdf;
    public final TextView tvPercent;
    public final TextView tvHoldValue;
    public final TextView tvCode;
    public final TextView tvPrice;
    public final TextView tvName;
    public final TextView tvCost;
    public final TextView tvChange;

    protected Boolean mIsNight;

    protected ArkHoldItemBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout llPrice, LinearLayout llZdf, TextView tvPercent, TextView tvHoldValue, TextView tvCode,
            TextView tvPrice, TextView tvName, TextView tvCost, TextView tvChange) {
        super(bindingComponent, root, localFieldCount);
        this.llPrice = llPrice;
        this.llZdf = llZdf;
        this.tvPercent = tvPercent;
        this.tvHoldValue = tvHoldValue;
        this.tvCode = tvCode;
        this.tvPrice = tvPrice;
        this.tvName = tvName;
        this.tvCost = tvCost;
        this.tvChange = tvChange;
    }

    public abstract void setIsNight(Boolean isNight);

    public static ArkHoldItemBinding bind(View view) {
        return (ArkHoldItemBinding) DataBindingUtil.bind(view);
    }
}
