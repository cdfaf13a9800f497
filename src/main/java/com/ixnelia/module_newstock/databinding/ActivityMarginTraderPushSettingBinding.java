/*
 * Abstract binding for the margin-push settings layout: it holds the list and title bar views as
 * final fields and the isNight skin flag, and a subclass supplies setIsNight and the rebinding.
 * Callers get an instance from inflate when they build the view, or from bind when the view
 * already exists. Both use the default binding component and this layout's resource id.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of activity_margin_trader_push_setting: the margin-push settings page (title bar, a switch per broker); its one variable, isNight, picks the skin.
 */
public abstract class ActivityMarginTraderPushSettingBinding extends ViewDataBinding {
    public final android.widget.ListView settingList;
    public final com.evdevan.comm.view.TopTitleView titleView;

    protected boolean mIsNight;

    protected ActivityMarginTraderPushSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ListView settingList,
            com.evdevan.comm.view.TopTitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingList = settingList;
        this.titleView = titleView;
    }

    /**
     * Implemented by the subclass, which stores the flag and schedules a rebind that repaints the
     * root background.
     */
    public abstract void setIsNight(boolean isNight);

    public static ActivityMarginTraderPushSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityMarginTraderPushSettingBinding>inflateInternal(inflater, R.layout.activity_margin_trader_push_setting, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMarginTraderPushSettingBinding bind(View view) {
        return (ActivityMarginTraderPushSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_margin_trader_push_setting);
    }
}
