/*
 * Holds the header row's views for a caller that wires sorting and tips itself, plus two nullable
 * flags, night and hold, whose setters are left to a subclass. A caller can reach it as the
 * sortHeader field of the holdings fragment binding, or create one with inflate or bind.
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
 * Binding of layout/market_northsouth_include_position_header: the header of the connect holdings table: stock, share of the position, holding period (sortable, with its tip icon) and market value (sortable). The fields stand in the order of the first commit's Impl; the names are its callers'.
 */
public abstract class MarketNorthsouthIncludePositionHeaderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivSortExtra;
    @NonNull
    public final android.widget.LinearLayout llRight;
    @NonNull
    public final android.widget.RelativeLayout rlRczq;
    @NonNull
    public final android.widget.RelativeLayout rlRoot;
    /**
     * Typed as TextView, not ImageView, so only TextView methods apply to it; the same holds for
     * ivSortZhouQi.
     */
    @NonNull
    public final android.widget.TextView ivSortTotal;
    @NonNull
    public final android.widget.TextView tvHeader1;
    @NonNull
    public final android.widget.TextView tvTitleZhanbi;
    @NonNull
    public final android.widget.TextView ivSortZhouQi;
    @NonNull
    public final android.widget.TextView tvHeader4;

    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Holds the last value given to setIsHold, which the subclass stores; getIsHold returns it as
     * is, and null means it was never set.
     */
    @Nullable
    protected java.lang.Boolean mIsHold;

    /**
     * The base class sizes its table of observed fields from localFieldCount; the views arrive in
     * field order.
     */
    protected MarketNorthsouthIncludePositionHeaderBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView ivSortExtra,
            android.widget.LinearLayout llRight,
            android.widget.RelativeLayout rlRczq,
            android.widget.RelativeLayout rlRoot,
            android.widget.TextView ivSortTotal,
            android.widget.TextView tvHeader1,
            android.widget.TextView tvTitleZhanbi,
            android.widget.TextView ivSortZhouQi,
            android.widget.TextView tvHeader4) {
        super(bindingComponent, root, localFieldCount);
        this.ivSortExtra = ivSortExtra;
        this.llRight = llRight;
        this.rlRczq = rlRczq;
        this.rlRoot = rlRoot;
        this.ivSortTotal = ivSortTotal;
        this.tvHeader1 = tvHeader1;
        this.tvTitleZhanbi = tvTitleZhanbi;
        this.ivSortZhouQi = ivSortZhouQi;
        this.tvHeader4 = tvHeader4;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Abstract so the subclass decides which views a new hold value changes and when they are
     * rebound.
     */
    public abstract void setIsHold(@Nullable java.lang.Boolean isHold);

    @Nullable
    public java.lang.Boolean getIsHold() {
        return mIsHold;
    }

    @NonNull
    public static MarketNorthsouthIncludePositionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only lends layout params; with true, the header root
        // is added to it.
        return DataBindingUtil.inflate(inflater, R.layout.market_northsouth_include_position_header, root, attachToRoot);
    }

    @NonNull
    public static MarketNorthsouthIncludePositionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.market_northsouth_include_position_header, null, false);
    }

    public static MarketNorthsouthIncludePositionHeaderBinding bind(@NonNull View view) {
        // Meant for a view already inflated from this layout and uses the app-wide default
        // DataBindingComponent; the cast assumes that layout's binding is this type.
        return (MarketNorthsouthIncludePositionHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_northsouth_include_position_header);
    }
}
