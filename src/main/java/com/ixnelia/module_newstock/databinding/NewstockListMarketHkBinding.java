/*
 * Holds three final views of the HK listed screen, a divider line, a prompt container and a column
 * title, plus an isNight flag, with static inflate and bind helpers on the default component. The
 * constructor stores the views in parameter order and the subclass supplies them by id. The first
 * two are typed only as View, so any widget found under those ids is accepted.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_list_market_hk: the HK listed new stocks' screen (its other views
 * the screen finds by id).
 */
public abstract class NewstockListMarketHkBinding extends ViewDataBinding {
    public final android.view.View lineDivider;

    public final android.view.View promptContainer;

    public final android.widget.TextView tvColumnTitle;

    /**
     * Read back through getIsNight; setting it does not change any view by itself.
     */
    protected boolean mIsNight;

    protected NewstockListMarketHkBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View lineDivider, android.view.View promptContainer, android.widget.TextView tvColumnTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineDivider = lineDivider;
        this.promptContainer = promptContainer;
        this.tvColumnTitle = tvColumnTitle;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    /**
     * The layout id is fixed here, so this always inflates the same layout whatever the caller's
     * context.
     */
    public static NewstockListMarketHkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockListMarketHkBinding>inflateInternal(inflater, R.layout.newstock_list_market_hk, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockListMarketHkBinding bind(View view) {
        return (NewstockListMarketHkBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_list_market_hk);
    }
}
