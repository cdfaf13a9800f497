/*
 * Abstract data-binding class for the option rank stock view holder layout. The concrete subclass
 * chosen by DataBindingUtil hands ten views to the constructor in the fixed order a through j and
 * implements setIsNight. Among those views are a BaseLoadingEmptyView, an ImageView and a
 * RecyclerView. Callers obtain an instance through inflate or bind and then reach the views
 * through the public final fields.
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
 * Binding of layout/market_fragment_option_rank_stock_viewholder.
 */
public abstract class MarketFragmentOptionRankStockViewholderBinding extends ViewDataBinding {
    @NonNull
    public final com.evdevan.comm.base.BaseLoadingEmptyView a;
    @NonNull
    public final android.widget.ImageView b;
    @NonNull
    public final android.widget.RelativeLayout c;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView d;
    @NonNull
    public final android.widget.RelativeLayout e;
    @NonNull
    public final android.widget.RelativeLayout f;
    @NonNull
    public final android.widget.TextView g;
    @NonNull
    public final android.widget.TextView h;
    @NonNull
    public final android.widget.TextView i;
    @NonNull
    public final android.widget.TextView j;
    /**
     * Backs getIsNight. It is a primitive, so it reads false before any setIsNight call.
     */
    protected boolean mIsNight;

    /**
     * Parameter order must match the order in which the subclass passes its mapped views. Swapping
     * two arguments of the same type, such as the three RelativeLayouts or the four TextViews,
     * still compiles but wires the wrong views.
     */
    protected MarketFragmentOptionRankStockViewholderBinding(Object bindingComponent, View root, int localFieldCount, com.evdevan.comm.base.BaseLoadingEmptyView a, android.widget.ImageView b, android.widget.RelativeLayout c, androidx.recyclerview.widget.RecyclerView d, android.widget.RelativeLayout e, android.widget.RelativeLayout f, android.widget.TextView g, android.widget.TextView h, android.widget.TextView i, android.widget.TextView j) {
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
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static MarketFragmentOptionRankStockViewholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.market_fragment_option_rank_stock_viewholder, root, attachToRoot);
    }

    @NonNull
    public static MarketFragmentOptionRankStockViewholderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the view gets no layout parameters from a container until
        // it is added to one.
        return DataBindingUtil.inflate(inflater, R.layout.market_fragment_option_rank_stock_viewholder, null, false);
    }

    public static MarketFragmentOptionRankStockViewholderBinding bind(@NonNull View view) {
        return (MarketFragmentOptionRankStockViewholderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_fragment_option_rank_stock_viewholder);
    }
}
