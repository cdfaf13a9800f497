/*
 * Abstract base that a data-binding subclass fills. Its constructor receives every view, already
 * found and cast, plus two nested bindings of included layouts. It stores each in a final field,
 * so callers reach views through fields rather than lookups by id. The isNight variable is left to
 * the subclass through setIsNight.
 */
package com.fennoto.module.tradeassets.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennoto.module.tradecomm.databinding.TradecommNetworkNoconnectStateLayoutBinding;
import com.fennoto.module.tradecomm.view.NestedScrollFrameLayout;
import com.fennoto.module.tradecomm.view.NestedScrollLayout;

/**
 * Binding of layout/btrade_fragment_account_assets, the assets page: the title row (title,
 * subtitle row, change-account button, personal centre and message bell), the no-connection bar,
 * the figures (included funds layout) and the holdings/orders tabs with their pager, under a
 * pull-to-refresh. Fields in the order its Impl passes them.
 */
public abstract class BtradeFragmentAccountAssetsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout appbarLayout;
    @NonNull
    public final FrameLayout bottomLayoutPlaceholder;
    @NonNull
    public final NestedScrollLayout coordinator;
    @NonNull
    public final ImageView ibCenter;
    @NonNull
    public final ImageView ivChangeAccount;
    @NonNull
    public final ImageView ibMessageCenter;
    @NonNull
    public final ImageView ivMessageRedDot;
    @NonNull
    public final LinearLayout listviewBottomLayout;
    /**
     * A nested binding, not a view: its views hang from its own getRoot().
     */
    @NonNull
    public final TradeAssetsAccountFundsBinding fundsBinding;
    @NonNull
    public final TextView tvAccountValue;
    @NonNull
    public final FrameLayout flMessageContainer;
    /**
     * Also a nested binding; the no-connection bar's views are reached through it.
     */
    @NonNull
    public final TradecommNetworkNoconnectStateLayoutBinding noConnectBinding;
    @NonNull
    public final LinearLayout llTopBar;
    @NonNull
    public final LinearLayout llTabBar;
    /**
     * Typed as RelativeLayout despite its prefix, so casting it to TextView fails.
     */
    @NonNull
    public final RelativeLayout tvSubTitle;
    @NonNull
    public final NestedScrollFrameLayout scrollFrameLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TabLayout stockholdingOrderTabs;
    @NonNull
    public final LinearLayout tabToplayout;
    @NonNull
    public final TextView tvMainTitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager2 vpStockholdingOrder;

    /**
     * Held for the subclass's setIsNight; it is null until assigned, and getIsNight returns it
     * unchanged.
     */
    protected Boolean isNight;

    /**
     * Parameters after localFieldCount are matched by position. Adding or reordering one shifts
     * every later field, so the subclass's call must change with it.
     */
    protected BtradeFragmentAccountAssetsBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout appbarLayout, FrameLayout bottomLayoutPlaceholder, NestedScrollLayout coordinator,
            ImageView ibCenter, ImageView ivChangeAccount, ImageView ibMessageCenter, ImageView ivMessageRedDot,
            LinearLayout listviewBottomLayout, TradeAssetsAccountFundsBinding fundsBinding, TextView tvAccountValue,
            FrameLayout flMessageContainer, TradecommNetworkNoconnectStateLayoutBinding noConnectBinding,
            LinearLayout llTopBar, LinearLayout llTabBar, RelativeLayout tvSubTitle,
            NestedScrollFrameLayout scrollFrameLayout, SmartRefreshLayout refreshLayout, TabLayout stockholdingOrderTabs,
            LinearLayout tabToplayout, TextView tvMainTitle, TextView tvTitle, ViewPager2 vpStockholdingOrder) {
        // ViewDataBinding gets the component, the root and the number of observed fields before
        // any view field is set.
        super(bindingComponent, root, localFieldCount);
        this.appbarLayout = appbarLayout;
        this.bottomLayoutPlaceholder = bottomLayoutPlaceholder;
        this.coordinator = coordinator;
        this.ibCenter = ibCenter;
        this.ivChangeAccount = ivChangeAccount;
        this.ibMessageCenter = ibMessageCenter;
        this.ivMessageRedDot = ivMessageRedDot;
        this.listviewBottomLayout = listviewBottomLayout;
        this.fundsBinding = fundsBinding;
        this.tvAccountValue = tvAccountValue;
        this.flMessageContainer = flMessageContainer;
        this.noConnectBinding = noConnectBinding;
        this.llTopBar = llTopBar;
        this.llTabBar = llTabBar;
        this.tvSubTitle = tvSubTitle;
        this.scrollFrameLayout = scrollFrameLayout;
        this.refreshLayout = refreshLayout;
        this.stockholdingOrderTabs = stockholdingOrderTabs;
        this.tabToplayout = tabToplayout;
        this.tvMainTitle = tvMainTitle;
        this.tvTitle = tvTitle;
        this.vpStockholdingOrder = vpStockholdingOrder;
    }

    /**
     * The subclass decides whether storing the flag also requests a rebind.
     */
    public abstract void setIsNight(@Nullable Boolean isNight);

    /**
     * May return null when no night flag was ever set.
     */
    @Nullable
    public Boolean getIsNight() {
        return isNight;
    }
}
