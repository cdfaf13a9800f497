/*
 * Holds the four views of the industry colour-block chart layout together with the night flag.
 * Instances are created through DataBindingUtil for R.layout.market_industry_grid_chart_layout.
 * The concrete subclass fills the fields and implements setIsNight, and getIsNight returns what
 * that setter stored.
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

/** Binding of layout/market_industry_grid_chart_layout: the industry blocks as a colour-block chart with its loading/empty state, in a pull-to-refresh layout (fields as the shrinker's letters) */
public abstract class MarketIndustryGridChartLayoutBinding extends ViewDataBinding {
    /**
     * Fields a to d are assigned in constructor-parameter order. The concrete class decides which
     * layout view goes into each one.
     */
    @NonNull
    public final com.ixnelia.quotes.ark.view.ChartColorBlock2 a;
    @NonNull
    public final com.evdevan.comm.base.BaseEmptyFrameView b;
    @NonNull
    public final android.widget.FrameLayout c;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout d;
    /**
     * Null until setIsNight runs.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * localFieldCount is passed straight to ViewDataBinding. The four views are then stored and
     * never reassigned.
     */
    protected MarketIndustryGridChartLayoutBinding(Object bindingComponent, View root, int localFieldCount, com.ixnelia.quotes.ark.view.ChartColorBlock2 a, com.evdevan.comm.base.BaseEmptyFrameView b, android.widget.FrameLayout c, com.scwang.smartrefresh.layout.SmartRefreshLayout d) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static MarketIndustryGridChartLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns the binding type that is inferred from this method's
        // return type, so no explicit cast is written.
        return DataBindingUtil.inflate(inflater, R.layout.market_industry_grid_chart_layout, root, attachToRoot);
    }

    @NonNull
    public static MarketIndustryGridChartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToRoot false, so the caller must add the returned root
        // to a container itself.
        return DataBindingUtil.inflate(inflater, R.layout.market_industry_grid_chart_layout, null, false);
    }

    public static MarketIndustryGridChartLayoutBinding bind(@NonNull View view) {
        // Uses the default component. The cast assumes the view was inflated from
        // market_industry_grid_chart_layout.
        return (MarketIndustryGridChartLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_industry_grid_chart_layout);
    }
}
