/*
 * Declares the four views of the more screen, each filled once by the binding subclass, and two
 * variables that are set only through their abstract setters.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/market_hk_more_activity: the Hong Kong "more" screen (MarketHKMoreActivity):
 * its market-data prompt, the list tabs and their pager.
 */
public abstract class MarketHkMoreActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /** the market-data prompt (market_authority_prompt) */
    @NonNull
    public final View promptLayout;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @Nullable
    protected java.lang.Boolean mIsNight;
    /**
     * Holds the layout's host variable; the subclass shown stores it and reads it nowhere.
     */
    @Nullable
    protected com.ixnelia.quotes.quotes.activity.MarketHKMoreActivity mActivity;

    /**
     * Argument order must match the subclass's slots 0 to 3, with the root layout first.
     */
    protected MarketHkMoreActivityBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.RelativeLayout rootLayout, View promptLayout,
            com.flyco.tablayout.SlidingTabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.promptLayout = promptLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * The subclass ties this setter to a rebind of the background colour.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    public abstract void setActivity(@Nullable com.ixnelia.quotes.quotes.activity.MarketHKMoreActivity activity);
}
