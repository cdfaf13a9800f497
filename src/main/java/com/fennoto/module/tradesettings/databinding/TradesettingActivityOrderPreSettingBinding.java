/*
 * Declares the order presets page's views as public final fields and leaves night-mode handling to
 * a subclass through an abstract setter. A subclass constructor must pass the views in the order
 * divider, arrow, container, then the two text views. inflate builds the layout and returns
 * whatever binding data binding creates for it.
 */
package com.fennoto.module.tradesettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradesettings.R;

/**
 * Binding of tradesetting_activity_order_pre_setting (the order presets page: its row's title,
 * the preset it holds, an arrow, a divider), in the order TradesettingActivityOrderPreSettingBindingImpl
 * hands the views over, and its variable.
 */
public abstract class TradesettingActivityOrderPreSettingBinding extends ViewDataBinding {
    public final android.view.View divider;
    public final android.widget.ImageView ivSettingsArrow;
    public final android.widget.LinearLayout llSettings;
    public final android.widget.TextView tvSettingsFast;
    public final android.widget.TextView tvSettingsPreorder;

    /**
     * Night-mode value kept for subclasses; nothing in this class reads or writes it.
     */
    protected boolean mIsNight;

    /**
     * The two TextView parameters sit side by side, so swapping them still compiles but puts each
     * view in the other's field.
     */
    protected TradesettingActivityOrderPreSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View divider, android.widget.ImageView ivSettingsArrow,
            android.widget.LinearLayout llSettings, android.widget.TextView tvSettingsFast,
            android.widget.TextView tvSettingsPreorder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.ivSettingsArrow = ivSettingsArrow;
        this.llSettings = llSettings;
        this.tvSettingsFast = tvSettingsFast;
        this.tvSettingsPreorder = tvSettingsPreorder;
    }

    public abstract void setIsNight(boolean isNight);

    /**
     * Inflates tradesetting_activity_order_pre_setting with the default binding component.
     * inflateInternal hands the inflated root to data binding, which creates the binding
     * registered for that layout id, and the generic type fixes the return type without a cast.
     */
    public static TradesettingActivityOrderPreSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TradesettingActivityOrderPreSettingBinding>inflateInternal(inflater,
                R.layout.tradesetting_activity_order_pre_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
