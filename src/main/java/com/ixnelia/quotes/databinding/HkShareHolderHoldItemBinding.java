package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/hk_share_holder_hold_item (no first-commit Impl): the scrolling cells of a row
 * of an HK institution's holdings (HKShareHolderHoldFragment), views under the letters the page
 * calls them by.
 */
public abstract class HkShareHolderHoldItemBinding extends ViewDataBinding {
    /** The change cell (kind e over amount d). */
    public final LinearLayout c;
    /** The 3 months' change in percent. */
    public final TextView d;
    /** The kind of change. */
    public final TextView e;
    /** The cost price. */
    public final TextView f;
    /** Shares held. */
    public final TextView g;
    /** The holding date. */
    public final TextView h;
    /** The value held. */
    public final TextView i;
    /** The industry. */
    public final TextView j;
    /** The price. */
    public final TextView k;
    /** The share of the holdings. */
    public final TextView l;
    /** The month's price change. */
    public final TextView m;
    /** The price change since the holding date. */
    public final TextView n;

    protected HkShareHolderHoldItemBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout c, TextView d, TextView e, TextView f, TextView g, TextView h, TextView i, TextView j,
            TextView k, TextView l, TextView m, TextView n) {
        super(bindingComponent, root, localFieldCount);
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
    }
}
