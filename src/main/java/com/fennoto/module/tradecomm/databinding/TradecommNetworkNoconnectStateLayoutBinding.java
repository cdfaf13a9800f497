/*
 * Declares the three views of the no-connection bar and its nullable isNight variable. The
 * subclass supplies the views and implements setIsNight, and inflate and bind create or attach the
 * binding with the default component.
 */
package com.fennoto.module.tradecomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennoto.module.tradecomm.R;

/**
 * Binding of layout/tradecomm_network_noconnect_state_layout: the no-connection bar of the trade pages (icon and text over a tinted strip); tapping it opens the system settings.
 */
public abstract class TradecommNetworkNoconnectStateLayoutBinding extends ViewDataBinding {

    /**
     * The root of the layout, passed in from slot 0 of the subclass's bindings.
     */
    @NonNull
    public final LinearLayout networkLayout;
    @NonNull
    public final ImageView ivNetwork;
    @NonNull
    public final TextView tvNetwork;

    /**
     * Boxed, so it is null until setIsNight is called with a value.
     */
    protected Boolean mIsNight;

    protected TradecommNetworkNoconnectStateLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout networkLayout, ImageView ivNetwork, TextView tvNetwork) {
        super(bindingComponent, root, localFieldCount);
        this.networkLayout = networkLayout;
        this.ivNetwork = ivNetwork;
        this.tvNetwork = tvNetwork;
    }

    /**
     * Accepts null; the subclass stores the value and requests a rebind.
     */
    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        // Returns the stored flag as given, which may be null.
        return mIsNight;
    }

    /**
     * Inflates with the default binding component; attachToRoot decides whether the bar is added
     * to root.
     */
    public static TradecommNetworkNoconnectStateLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TradecommNetworkNoconnectStateLayoutBinding>inflateInternal(inflater, R.layout.tradecomm_network_noconnect_state_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TradecommNetworkNoconnectStateLayoutBinding bind(View view) {
        return (TradecommNetworkNoconnectStateLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tradecomm_network_noconnect_state_layout);
    }
}
