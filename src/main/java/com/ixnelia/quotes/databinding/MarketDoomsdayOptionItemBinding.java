/*
 * Holds final, typed references to fifteen views of one option item layout: a LinearLayout, four
 * RelativeLayouts and ten TextViews, under single-letter names. An instance comes from one of two
 * inflate overloads, or from bind on a view already inflated from this layout. It also carries a
 * primitive night flag, which the concrete binding sets through setIsNight and getIsNight reads
 * back.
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

/**
 * Binding of layout/market_doomsday_option_item.
 */
public abstract class MarketDoomsdayOptionItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout a;
    @NonNull
    public final android.widget.RelativeLayout b;
    @NonNull
    public final android.widget.RelativeLayout c;
    @NonNull
    public final android.widget.RelativeLayout d;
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
    /**
     * A primitive, so it reads false until setIsNight stores a value; unlike the boxed flags, it
     * has no null "unset" state.
     */
    protected boolean mIsNight;

    /**
     * The ten TextViews f to o arrive one after another, so a change in argument order still
     * compiles but leaves each letter pointing at another view.
     */
    protected MarketDoomsdayOptionItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout a, android.widget.RelativeLayout b, android.widget.RelativeLayout c, android.widget.RelativeLayout d, android.widget.RelativeLayout e, android.widget.TextView f, android.widget.TextView g, android.widget.TextView h, android.widget.TextView i, android.widget.TextView j, android.widget.TextView k, android.widget.TextView l, android.widget.TextView m, android.widget.TextView n, android.widget.TextView o) {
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
    }

    /**
     * The concrete binding implements this and is expected to store the value in mIsNight, which
     * getIsNight returns.
     */
    public abstract void setIsNight(boolean isNight);

    /**
     * Returns the stored flag, which is false before any call to setIsNight.
     */
    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static MarketDoomsdayOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the item is inflated against root's layout params but not added
        // to root.
        return DataBindingUtil.inflate(inflater, R.layout.market_doomsday_option_item, root, attachToRoot);
    }

    @NonNull
    public static MarketDoomsdayOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false means the item's root gets no layout params from a
        // parent. Its layout_width and layout_height attributes therefore have no effect until the
        // view is added somewhere that supplies params.
        return DataBindingUtil.inflate(inflater, R.layout.market_doomsday_option_item, null, false);
    }

    public static MarketDoomsdayOptionItemBinding bind(@NonNull View view) {
        // Uses ViewDataBinding's static bind with the default binding component and this layout's
        // id. The view must come from this layout, or the lookup or the cast fails.
        return (MarketDoomsdayOptionItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_doomsday_option_item);
    }
}
