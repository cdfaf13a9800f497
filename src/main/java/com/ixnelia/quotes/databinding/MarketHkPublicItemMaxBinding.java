/*
 * Holds the wide item layout's views in nineteen final fields, all assigned once in the
 * constructor in parameter order: one scroll view of a project type, one image, two linear
 * layouts, one relative layout and fourteen text views. The night flag is protected state, set
 * through the abstract setter and read back by getIsNight. Static helpers inflate the layout or
 * bind an already inflated view, each returning this type through DataBindingUtil's lookup by
 * layout id.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/** Binding of layout/market_hk_public_item_max (its views and variables, as MarketHkPublicItemMaxBindingImpl fills them). */
public abstract class MarketHkPublicItemMaxBinding extends ViewDataBinding {
    @NonNull
    public final com.ixnelia.quotes.quotes.view.MarketHKCHScrollView a;
    @NonNull
    public final android.widget.ImageView b;
    @NonNull
    public final android.widget.LinearLayout c;
    @NonNull
    public final android.widget.LinearLayout d;
    @NonNull
    public final android.widget.RelativeLayout e;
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
    @NonNull
    public final android.widget.TextView m;
    @NonNull
    public final android.widget.TextView n;
    @NonNull
    public final android.widget.TextView o;
    @NonNull
    public final android.widget.TextView p;
    @NonNull
    public final android.widget.TextView q;
    @NonNull
    public final android.widget.TextView r;
    @NonNull
    public final android.widget.TextView s;
    /**
     * Null until setIsNight has run; getIsNight returns it as is.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * A subclass must pass the nineteen views in exactly this order; fourteen of them are
     * TextView, so two swapped text arguments still compile and put each view in the other's
     * field.
     */
    protected MarketHkPublicItemMaxBinding(Object bindingComponent, View root, int localFieldCount, com.ixnelia.quotes.quotes.view.MarketHKCHScrollView a, android.widget.ImageView b, android.widget.LinearLayout c, android.widget.LinearLayout d, android.widget.RelativeLayout e, android.widget.TextView f, android.widget.TextView g, android.widget.TextView h, android.widget.TextView i, android.widget.TextView j, android.widget.TextView k, android.widget.TextView l, android.widget.TextView m, android.widget.TextView n, android.widget.TextView o, android.widget.TextView p, android.widget.TextView q, android.widget.TextView r, android.widget.TextView s) {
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
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }

    /**
     * Abstract, so whether a new flag leads to a rebind is left to the subclass.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean night);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static MarketHkPublicItemMaxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, the root takes that parent's layout params without
        // being added to it.
        return DataBindingUtil.inflate(inflater, R.layout.market_hk_public_item_max, root, attachToRoot);
    }

    @NonNull
    public static MarketHkPublicItemMaxBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the root element are not applied.
        return DataBindingUtil.inflate(inflater, R.layout.market_hk_public_item_max, null, false);
    }

    public static MarketHkPublicItemMaxBinding bind(@NonNull View view) {
        return (MarketHkPublicItemMaxBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_hk_public_item_max);
    }
}
