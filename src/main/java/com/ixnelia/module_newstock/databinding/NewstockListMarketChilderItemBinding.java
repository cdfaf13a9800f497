/*
 * Declares the listed row's A+H tag text and a compact flag, with static inflate and bind helpers
 * on the default data-binding component. The subclass's setCompact stores the flag and
 * invalidates, and its binding pass then shows or hides a fixed set of columns by that flag.
 * getCompact therefore reports the state those columns take after the next pass.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.module_newstock.R;

/**
 * Binding of layout/newstock_list_market_childer_item: a row of the HK listed new stocks (its
 * cells the adapter finds by id); compact rows (the SPAC list) hide the HK-only columns.
 */
public abstract class NewstockListMarketChilderItemBinding extends ViewDataBinding {
    public final android.widget.TextView ahStockTag;

    /**
     * False by default, so a new row shows every column until setCompact(true) is called.
     */
    protected boolean mCompact;

    protected NewstockListMarketChilderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView ahStockTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ahStockTag = ahStockTag;
    }

    /**
     * Unlike isNight in the other bindings, this is not reachable through setVariable; callers
     * must call it directly.
     */
    public abstract void setCompact(boolean compact);

    public boolean getCompact() {
        return mCompact;
    }

    public static NewstockListMarketChilderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockListMarketChilderItemBinding>inflateInternal(inflater, R.layout.newstock_list_market_childer_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewstockListMarketChilderItemBinding bind(View view) {
        return (NewstockListMarketChilderItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.newstock_list_market_childer_item);
    }
}
