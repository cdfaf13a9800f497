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
 * Binding of layout/option_chain_landscape_activity: the landscape option chain: the chain's
 * container (a) with the included option_chain_layout (b), the close button (c), the stock's name
 * (d), the all/Call/Put tabs (e) and their pager (h), the quote's time (f) and market state (g),
 * the top divider (i), the price (j), its change (k) and change in percent (l). Views in the order
 * of the Impl's constructor, named as OptionsChainLandscapeActivity reads them.
 */
public abstract class OptionChainLandscapeActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout a;
    @NonNull
    public final com.ixnelia.quotes.databinding.OptionChainLayoutBinding b;
    @NonNull
    public final android.widget.RelativeLayout c;
    @NonNull
    public final android.widget.TextView d;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout e;
    @NonNull
    public final android.widget.TextView f;
    @NonNull
    public final android.widget.TextView g;
    @NonNull
    public final androidx.viewpager.widget.ViewPager h;
    @NonNull
    public final android.view.View i;
    @NonNull
    public final android.widget.TextView j;
    @NonNull
    public final android.widget.TextView k;
    @NonNull
    public final android.widget.TextView l;
    @Nullable
    protected java.lang.Boolean mIsNight;

    protected OptionChainLandscapeActivityBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout a, com.ixnelia.quotes.databinding.OptionChainLayoutBinding b,
            android.widget.RelativeLayout c, android.widget.TextView d, com.flyco.tablayout.SlidingTabLayout e,
            android.widget.TextView f, android.widget.TextView g, androidx.viewpager.widget.ViewPager h,
            android.view.View i, android.widget.TextView j, android.widget.TextView k, android.widget.TextView l) {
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

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static OptionChainLandscapeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.option_chain_landscape_activity, root, attachToRoot);
    }

    @NonNull
    public static OptionChainLandscapeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.option_chain_landscape_activity, null, false);
    }

    public static OptionChainLandscapeActivityBinding bind(@NonNull View view) {
        return (OptionChainLandscapeActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.option_chain_landscape_activity);
    }
}
