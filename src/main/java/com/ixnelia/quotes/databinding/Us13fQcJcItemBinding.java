package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/us_13f_qc_jc_item (no first-commit Impl): a row of the 13F new-positions and
 * sold-out lists, under the letters the adapters call them by.
 */
public abstract class Us13fQcJcItemBinding extends ViewDataBinding {
    /** The stock code. */
    public final TextView a;
    /** The cost price. */
    public final TextView b;
    /** The value. */
    public final TextView c;
    /** The shares. */
    public final TextView d;
    /** The name. */
    public final TextView e;
    /** The CALL/PUT tag. */
    public final TextView f;
    /** The report date. */
    public final TextView g;
    /** The latest price. */
    public final TextView h;

    protected Boolean mIsNight;

    protected Us13fQcJcItemBinding(Object bindingComponent, View root, int localFieldCount, TextView a, TextView b,
            TextView c, TextView d, TextView e, TextView f, TextView g, TextView h) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    public abstract void setIsNight(Boolean isNight);
}
