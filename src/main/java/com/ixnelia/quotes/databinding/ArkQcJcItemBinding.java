package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/ark_qc_jc_item (no first-commit Impl): a row of the ARK new-positions and
 * sold-out lists, under the letters the adapters call them by.
 */
public abstract class ArkQcJcItemBinding extends ViewDataBinding {
    /** The stock code. */
    public final TextView a;
    /** The day's price. */
    public final TextView b;
    /** The value. */
    public final TextView c;
    /** The shares. */
    public final TextView d;
    /** The name. */
    public final TextView e;
    /** The day. */
    public final TextView f;
    /** The latest price. */
    public final TextView g;

    protected Boolean mIsNight;

    protected ArkQcJcItemBinding(Object bindingComponent, View root, int localFieldCount, TextView a, TextView b,
            TextView c, TextView d, TextView e, TextView f, TextView g) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    public abstract void setIsNight(Boolean isNight);
}
