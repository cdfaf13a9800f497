package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/market_hold_item: a row of the connect holdings (MarketHoldAdapter), its texts
 * under the adapter's short names: h the name, f the code, e the value held, i the holding's share
 * of the stock, g the close, d the connect's cost price, j the day's change.
 */
public abstract class MarketHoldItemBinding extends ViewDataBinding {
    public final LinearLayout llRoot;
    public final LinearLayout llPrice;
    public final LinearLayout llZdf;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;
    protected androidx.fragment.app.Fragment mFragment;
    protected Boolean mIsNight;

    protected MarketHoldItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout llRoot, LinearLayout llPrice, LinearLayout llZdf, TextView d, TextView e, TextView f, TextView g, TextView h, TextView i, TextView j) {
        super(bindingComponent, root, localFieldCount);
        this.llRoot = llRoot;
        this.llPrice = llPrice;
        this.llZdf = llZdf;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }

    public abstract void setIsNight(Boolean isNight);

    public static MarketHoldItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.market_hold_item, root, attachToRoot);
    }
}
