/*
 * Exposes the order settings page's views as fields and offers inflate and bind entry points that
 * all end in a call carrying the tradesetting_activity_order_setting layout id. The inflate
 * overloads narrow step by step. The one-argument form supplies no parent, the three-argument form
 * adds the default component, and the four-argument form reaches inflateInternal. bind takes the
 * same path for a view that is already inflated.
 */
package com.fennoto.module.tradesettings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradesettings.R;

/**
 * Binding of tradesetting_activity_order_setting: its views with ids, in the order TradesettingActivityOrderSettingBindingImpl hands them over, and its
 * variables.
 */
public abstract class TradesettingActivityOrderSettingBinding extends ViewDataBinding {
    public final android.view.View divider;
    public final android.view.View llAnPanTradeType;
    public final android.widget.LinearLayout llOrderSetting;
    public final androidx.recyclerview.widget.RecyclerView lvOrderSetting;
    public final android.widget.RelativeLayout tvSubmit;


    /**
     * Night-mode value declared for the concrete binding; nothing in this class reads it.
     */
    protected boolean mIsNight;

    protected TradesettingActivityOrderSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View divider,
            android.view.View llAnPanTradeType,
            android.widget.LinearLayout llOrderSetting,
            androidx.recyclerview.widget.RecyclerView lvOrderSetting,
            android.widget.RelativeLayout tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.llAnPanTradeType = llAnPanTradeType;
        this.llOrderSetting = llOrderSetting;
        this.lvOrderSetting = lvOrderSetting;
        this.tvSubmit = tvSubmit;
    }


    public abstract void setIsNight(boolean isNight);

    public static TradesettingActivityOrderSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TradesettingActivityOrderSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // The component argument is passed on to data binding along with the layout id, which
        // decides which binding class is built.
        return ViewDataBinding.<TradesettingActivityOrderSettingBinding>inflateInternal(inflater, R.layout.tradesetting_activity_order_setting, root,
                attachToRoot, component);
    }

    public static TradesettingActivityOrderSettingBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout parameters are not resolved
        // against any parent, and the caller must add the root to a view tree itself.
        return inflate(inflater, null, false);
    }

    public static TradesettingActivityOrderSettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TradesettingActivityOrderSettingBinding bind(View view, Object component) {
        // The layout id tells data binding which binding to build for the view. The cast is
        // unchecked at compile time and throws at run time if a binding of another type comes
        // back.
        return (TradesettingActivityOrderSettingBinding) bind(component, view, R.layout.tradesetting_activity_order_setting);
    }
}
