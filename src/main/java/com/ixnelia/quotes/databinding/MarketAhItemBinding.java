/*
 * Wraps the market_ah_item layout for data binding: twelve views held in final single-letter
 * fields, a nullable night flag, and static helpers that inflate the layout or bind an existing
 * view.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/market_ah_item.
 */
public abstract class MarketAhItemBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View a;
    @NonNull
    public final android.widget.LinearLayout b;
    @NonNull
    public final android.widget.RelativeLayout c;
    @NonNull
    public final android.widget.RelativeLayout d;
    @NonNull
    public final android.widget.TextView e;
    @NonNull
    public final android.widget.TextView f;
    @NonNull
    public final android.widget.TextView g;
    @NonNull
    public final android.widget.TextView h;
    @NonNull
    public final android.widget.TextView i;
    @NonNull
    public final android.widget.TextView j;
    @NonNull
    public final android.widget.TextView k;
    @NonNull
    public final android.widget.TextView l;
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Arguments map one-to-one, in order, onto fields a through l. localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected MarketAhItemBinding(Object bindingComponent, View root, int localFieldCount,
            android.view.View a,
            android.widget.LinearLayout b,
            android.widget.RelativeLayout c,
            android.widget.RelativeLayout d,
            android.widget.TextView e,
            android.widget.TextView f,
            android.widget.TextView g,
            android.widget.TextView h,
            android.widget.TextView i,
            android.widget.TextView j,
            android.widget.TextView k,
            android.widget.TextView l) {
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

    /**
     * Implemented by the concrete subclass. mIsNight stays null until a value is stored.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    /**
     * Inflates market_ah_item and returns its binding. With attachToRoot true the new view is
     * added to root; with false, root only supplies layout parameters.
     */
    @NonNull
    public static MarketAhItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.market_ah_item, root, attachToRoot);
    }

    /**
     * Returns the binding already attached to view if there is one, otherwise builds one from the
     * layout tag on view. A view that did not come from a binding layout makes DataBindingUtil
     * throw.
     */
    public static MarketAhItemBinding bind(@NonNull View view) {
        return (MarketAhItemBinding) androidx.databinding.DataBindingUtil.bind(view);
    }
}
