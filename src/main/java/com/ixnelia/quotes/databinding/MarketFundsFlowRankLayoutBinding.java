/*
 * Abstract data-binding class for the funds flow rank layout. The subclass passes a
 * SlidingTabLayout, a CoordinatorLayout, a RecyclerView, a ViewPager and the colour block's own
 * ArkColorBlockLayoutBinding into the constructor, and implements setIsNight. Callers use inflate
 * or bind and then drive the tabs, list and pager through the public fields.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/market_funds_flow_rank_layout (its first-commit Impl hands over the views): the funds-flow rank page: colour-block head, rank list, tabs and pages. */
public abstract class MarketFundsFlowRankLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout arkTabs;
    /**
     * A binding object rather than a view; its own views are reached through its fields or
     * getRoot().
     */
    @NonNull
    public final com.ixnelia.quotes.databinding.ArkColorBlockLayoutBinding arkColorBlock;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewMarket;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewpager;
    /**
     * Boxed and nullable: getIsNight returns null until a value is set.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    protected MarketFundsFlowRankLayoutBinding(Object bindingComponent, View root, int localFieldCount, com.flyco.tablayout.SlidingTabLayout arkTabs, com.ixnelia.quotes.databinding.ArkColorBlockLayoutBinding arkColorBlock, androidx.coordinatorlayout.widget.CoordinatorLayout coordinator, androidx.recyclerview.widget.RecyclerView recyclerViewMarket, androidx.viewpager.widget.ViewPager viewpager) {
        super(bindingComponent, root, localFieldCount);
        this.arkTabs = arkTabs;
        this.arkColorBlock = arkColorBlock;
        this.coordinator = coordinator;
        this.recyclerViewMarket = recyclerViewMarket;
        this.viewpager = viewpager;
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);

    @Nullable
    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static MarketFundsFlowRankLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Root supplies layout parameters. With attachToRoot true the inflated view is also added
        // to root.
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.market_funds_flow_rank_layout, root, attachToRoot);
    }

    @NonNull
    public static MarketFundsFlowRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.market_funds_flow_rank_layout, null, false);
    }

    public static MarketFundsFlowRankLayoutBinding bind(@NonNull View view) {
        // View must be the root of this layout, because the cast relies on the layout id selecting
        // the subclass of this class.
        return (MarketFundsFlowRankLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixnelia.quotes.R.layout.market_funds_flow_rank_layout);
    }
}
