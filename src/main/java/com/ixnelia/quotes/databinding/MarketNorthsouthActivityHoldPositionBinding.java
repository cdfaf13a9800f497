/*
 * Holds the connect holdings page: a sliding tab strip, the title bar, the view pager under the
 * tabs, and a nullable night flag that the subclass implements. The static methods inflate or bind
 * the page's layout through DataBindingUtil and cast the result to this type.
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
 * Binding of layout/market_northsouth_activity_hold_position: the connect holdings page (MarketNorthSouthHoldPositionActivity): title bar, the three position tabs and their pager. The first commit has no Impl for it.
 */
public abstract class MarketNorthsouthActivityHoldPositionBinding extends ViewDataBinding {

    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout tabLayout;
    @NonNull
    public final com.evdevan.comm.view.TopTitleView titleBar;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Here null means the flag was never set. getIsNight returns it unchanged, so a caller must
     * check it before unboxing.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * The three views are tab strip, title bar and pager, in that order, and all have different
     * types. A subclass that passes them in the wrong order fails to compile rather than wiring
     * the wrong view.
     */
    protected MarketNorthsouthActivityHoldPositionBinding(Object bindingComponent, View root, int localFieldCount,
            com.flyco.tablayout.SlidingTabLayout tabLayout,
            com.evdevan.comm.view.TopTitleView titleBar,
            androidx.viewpager.widget.ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    /**
     * The subclass decides how the flag is stored and applied to the page.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static MarketNorthsouthActivityHoldPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.market_northsouth_activity_hold_position, root, attachToRoot);
    }

    @NonNull
    public static MarketNorthsouthActivityHoldPositionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must attach the returned
        // root itself.
        return DataBindingUtil.inflate(inflater, R.layout.market_northsouth_activity_hold_position, null, false);
    }

    public static MarketNorthsouthActivityHoldPositionBinding bind(@NonNull View view) {
        // Works only on a view inflated from this layout, because the result is cast to this
        // binding type.
        return (MarketNorthsouthActivityHoldPositionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_northsouth_activity_hold_position);
    }
}
