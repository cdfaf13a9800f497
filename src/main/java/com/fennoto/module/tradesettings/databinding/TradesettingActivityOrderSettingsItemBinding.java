/*
 * Gives an order settings row's six views (container, title, value, arrow, toggle and divider) as
 * public final fields fixed at construction, so callers reach them without looking them up by id.
 */
package com.fennoto.module.tradesettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradesettings.R;

/**
 * Binding of tradesetting_activity_order_settings_item (an order settings row: title, value,
 * switch or arrow, divider). The first commit names its Impl in the module's mapper but holds
 * neither: written from CommOrderSettingsAdapter, which looks its views up by id.
 */
public abstract class TradesettingActivityOrderSettingsItemBinding extends ViewDataBinding {
    public final android.widget.LinearLayout llItem;
    public final android.widget.TextView tvSettingTitle;
    public final android.widget.TextView tvSettingValue;
    public final android.widget.ImageView ivSettingsArrow;
    public final android.widget.ToggleButton tbSettingSwitch;
    public final android.view.View divider;

    /**
     * Parameters arrive in the same order as the fields. A subclass must keep this order, because
     * the two TextViews are adjacent and swapping them would compile but show the title and the
     * value in each other's place.
     */
    protected TradesettingActivityOrderSettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout llItem, android.widget.TextView tvSettingTitle,
            android.widget.TextView tvSettingValue, android.widget.ImageView ivSettingsArrow,
            android.widget.ToggleButton tbSettingSwitch, android.view.View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llItem = llItem;
        this.tvSettingTitle = tvSettingTitle;
        this.tvSettingValue = tvSettingValue;
        this.ivSettingsArrow = ivSettingsArrow;
        this.tbSettingSwitch = tbSettingSwitch;
        this.divider = divider;
    }

    /**
     * Inflates tradesetting_activity_order_settings_item with the default component. Passing the
     * list's parent with attachToRoot false gives the row that parent's layout parameters but
     * leaves adding it to the caller.
     */
    public static TradesettingActivityOrderSettingsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TradesettingActivityOrderSettingsItemBinding>inflateInternal(inflater,
                R.layout.tradesetting_activity_order_settings_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
