/*
 * Holds final, typed references to five views of an option news container, named a to e: a
 * BaseLoadingEmptyView, an ImageView, a RecyclerView, a RelativeLayout and a TextView. It also
 * carries a primitive night flag. It matches the option view holder binding, except that a
 * RecyclerView and a RelativeLayout take the places of the LinearLayout and the ViewPager.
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
 * Binding of layout/market_fragment_option_news_viewholder.
 */
public abstract class MarketFragmentOptionNewsViewholderBinding extends ViewDataBinding {
    @NonNull
    public final com.evdevan.comm.base.BaseLoadingEmptyView a;
    @NonNull
    public final android.widget.ImageView b;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView c;
    @NonNull
    public final android.widget.RelativeLayout d;
    @NonNull
    public final android.widget.TextView e;
    /**
     * A primitive, so it reads false until setIsNight runs.
     */
    protected boolean mIsNight;

    /**
     * All five arguments have different types, so an argument-order mistake is caught at compile
     * time.
     */
    protected MarketFragmentOptionNewsViewholderBinding(Object bindingComponent, View root, int localFieldCount, com.evdevan.comm.base.BaseLoadingEmptyView a, android.widget.ImageView b, androidx.recyclerview.widget.RecyclerView c, android.widget.RelativeLayout d, android.widget.TextView e) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    public abstract void setIsNight(boolean isNight);

    /**
     * Returns the stored flag, false before any call to setIsNight.
     */
    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static MarketFragmentOptionNewsViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.market_fragment_option_news_viewholder, root, attachToRoot);
    }

    @NonNull
    public static MarketFragmentOptionNewsViewholderBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and attachToRoot false leave the root view without parent layout params
        // until it is added somewhere.
        return DataBindingUtil.inflate(inflater, R.layout.market_fragment_option_news_viewholder, null, false);
    }

    public static MarketFragmentOptionNewsViewholderBinding bind(@NonNull View view) {
        // Fails unless the view was inflated from market_fragment_option_news_viewholder.
        return (MarketFragmentOptionNewsViewholderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_fragment_option_news_viewholder);
    }
}
