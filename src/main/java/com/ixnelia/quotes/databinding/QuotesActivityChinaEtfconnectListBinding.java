/*
 * Holds three views of the northbound ETF connect screen and a primitive night flag, with one
 * factory that inflates the layout through DataBindingUtil. The concrete binding mapped to
 * quotes_activity_china_etfconnect_list passes the views to the protected constructor and
 * implements setIsNight.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/quotes_activity_china_etfconnect_list: the northbound ETF connect lists: title,
 * the connect tabs (a) and their pager (c).
 */
public abstract class QuotesActivityChinaEtfconnectListBinding extends ViewDataBinding {
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout a;
    @NonNull
    public final com.evdevan.comm.view.TopTitleView b;
    @NonNull
    public final com.velverio.market.view.viewpager.NoScrollViewPager c;

    /**
     * A primitive boolean, so it reads false until a subclass sets it, and getIsNight never
     * returns null.
     */
    protected boolean isNight;

    /**
     * Each of the three arguments has a different type, so the compiler checks that each one
     * reaches its matching field.
     */
    protected QuotesActivityChinaEtfconnectListBinding(Object bindingComponent, View root, int localFieldCount,
            com.flyco.tablayout.SlidingTabLayout a,
            com.evdevan.comm.view.TopTitleView b,
            com.velverio.market.view.viewpager.NoScrollViewPager c) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /**
     * Abstract and takes a primitive, so the concrete binding applies the flag and null cannot be
     * passed.
     */
    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return isNight;
    }

    /**
     * Inflation is the only factory this class offers. With attachToRoot false, a non-null root
     * only supplies layout parameters; with true, the screen is also added to root.
     */
    @NonNull
    public static QuotesActivityChinaEtfconnectListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.quotes_activity_china_etfconnect_list, root, attachToRoot);
    }
}
