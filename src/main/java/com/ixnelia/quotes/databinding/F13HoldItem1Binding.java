package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/f13_hold_item1 (no first-commit Impl): the scrolling cells of a row of an
 * institution's 13F holdings, views under the letters the page calls them by.
 */
public abstract class F13HoldItem1Binding extends ViewDataBinding {
    /** The change cell (kind e over percent d). */
    public final LinearLayout c;
    /** The shares' change in percent. */
    public final TextView d;
    /** The kind of change. */
    public final TextView e;
    /** The cost price. */
    public final TextView f;
    /** Shares held. */
    public final TextView g;
    /** The value held. */
    public final TextView h;
    /** The industry. */
    public final TextView i;
    /** The price (latest, or at the report). */
    public final TextView j;
    /** The share of the holdings. */
    public final TextView k;
    /** The day's change (latest only). */
    public final TextView l;
    /** The price change since the report. */
    public final TextView m;

    protected F13HoldItem1Binding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout c, TextView d, TextView e, TextView f, TextView g, TextView h, TextView i, TextView j,
            TextView k, TextView l, TextView m) {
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
    }
}
