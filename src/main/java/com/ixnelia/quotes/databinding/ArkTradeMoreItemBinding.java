package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of layout/ark_trade_more_item (a trade row of the ARK daily trades), written from its Impl:
 * the views under the letters ARKTradeMoreAdapter calls them by, in the Impl's argument order (the
 * Impl's viewDivider, layoutRoot, tvTitle, tvValue, tvChange, tvVolume, tvSide are a, b, d, f, g, h, i).
 */
public abstract class ArkTradeMoreItemBinding extends ViewDataBinding {
    /** The divider. */
    public final View a;
    /** The row. */
    public final LinearLayout b;
    public final LinearLayout c;
    /** The code. */
    public final TextView d;
    /** Buy / sell. */
    public final TextView e;
    /** The shares. */
    public final TextView f;
    /** The value. */
    public final TextView g;
    /** The name. */
    public final TextView h;
    /** The share of the fund. */
    public final TextView i;

    protected Boolean mIsNight;

    protected ArkTradeMoreItemBinding(Object bindingComponent, View root, int localFieldCount,
            View a, LinearLayout b, LinearLayout c, TextView d, TextView e, TextView f, TextView g, TextView h, TextView i) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);
}
