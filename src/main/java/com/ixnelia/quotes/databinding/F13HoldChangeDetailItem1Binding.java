package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/f13_hold_change_detail_item1 (no first-commit Impl): the scrolling cells of a row
 * of the 13F holding changes' details, views under the letters the page calls them by.
 */
public abstract class F13HoldChangeDetailItem1Binding extends ViewDataBinding {
    /** The change cell (kind e over percent d). */
    public final LinearLayout c;
    /** The shares' change in percent. */
    public final TextView d;
    /** The kind of change. */
    public final TextView e;
    /** The value held. */
    public final TextView f;
    /** The value traded. */
    public final TextView g;
    /** Shares changed. */
    public final TextView h;
    /** Shares held. */
    public final TextView i;
    /** The price change since. */
    public final TextView j;
    /** The reporting month (HK). */
    public final TextView k;
    /** The share of the holdings. */
    public final TextView l;

    protected F13HoldChangeDetailItem1Binding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout c, TextView d, TextView e, TextView f, TextView g, TextView h, TextView i, TextView j, TextView k, TextView l) {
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
    }
}
