package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/ark_look_details_list_item (no first-commit Impl): the scrolling cells of a row of
 * the ARK details list, views under the letters the page calls them by.
 */
public abstract class ArkLookDetailsListItemBinding extends ViewDataBinding {
    /** The change column (holding changes: kind g over change h). */
    public final View a;
    /** The value column (holding changes: value i over weight j). */
    public final View b;
    /** Amount traded (holding changes) or value (trade statistics). */
    public final TextView c;
    /** The price change since. */
    public final TextView d;
    /** Buy / sell (trade statistics). */
    public final TextView e;
    /** Times traded (trade statistics). */
    public final TextView f;
    /** The kind of change (added, reduced, new, sold out, unchanged). */
    public final TextView g;
    /** The shares' change in percent. */
    public final TextView h;
    /** The value held. */
    public final TextView i;
    /** The weight. */
    public final TextView j;
    /** Shares changed (holding changes) or traded (trade statistics). */
    public final TextView k;
    /** Shares held (holding changes). */
    public final TextView l;

    protected ArkLookDetailsListItemBinding(Object bindingComponent, View root, int localFieldCount,
            View a, View b, TextView c, TextView d, TextView e, TextView f, TextView g, TextView h, TextView i, TextView j, TextView k, TextView l) {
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
        this.j = j;
        this.k = k;
        this.l = l;
    }
}
