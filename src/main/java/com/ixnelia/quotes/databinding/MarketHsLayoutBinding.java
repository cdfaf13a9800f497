/*
 * Gives the A-share page's fragment final references to the views of its layout, including
 * industryLayout, which is a nested binding for an included layout. It also declares the fragment
 * and night-flag variables, whose setters a concrete subclass implements. Unlike most bindings
 * here it offers getters for both variables. Its bind goes through ViewDataBinding's own static
 * bind with the layout id and the default binding component, not through DataBindingUtil.bind.
 * rankTitleLayout is the only view field that is neither final nor set by the constructor.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.evdevan.comm.base.BaseEmptyFrameView;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.quotes.fragment.MarketListHSFragment1;

/**
 * Binding of layout/market_hs_layout: the A-share page: top indices, the menu pager with its dots,
 * the industry section, and the stock rank list with its title, column header, "more" row and
 * loading/empty state.
 */
public abstract class MarketHsLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;
    /**
     * A BGARefreshLayout from the cn.bingoogolapple library, a different refresh widget from the
     * SmartRefreshLayout of the holdings page.
     */
    @NonNull
    public final BGARefreshLayout refreshLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final BaseEmptyFrameView statusLayout;
    @NonNull
    public final ImageButton moreImage;
    /**
     * A binding, not a view: the included layout's own views are reached through its fields, and
     * its root view through industryLayout.getRoot().
     */
    @NonNull
    public final MarketIndustryViewHolderLayoutBinding industryLayout;
    /**
     * Typed as a plain View, so reaching anything specific to its actual class needs a cast.
     */
    @NonNull
    public final View indexLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout menuBackground;
    @NonNull
    public final LinearLayout rankListLayout;
    @NonNull
    public final LinearLayout llDots;
    @NonNull
    public final NestedScrollView nestscrollview;
    @NonNull
    public final RecyclerView rankRecyclerView;
    @NonNull
    public final RecyclerView rvMenu;
    @NonNull
    public final RelativeLayout moreLayout;
    @NonNull
    public final RelativeLayout rlMenu;
    @NonNull
    public final RelativeLayout rankHeaderLayout;
    @NonNull
    public final View stockRanckDivider1;
    @NonNull
    public final View stockRanckDivider2;
    @NonNull
    public final TextView rankTitleText;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final TextView nameColumnText;
    @NonNull
    public final TextView priceColumnText;
    @NonNull
    public final TextView changeColumnText;
    @NonNull
    public final View viewLine;

    /** The row that holds the rank title (slot 6), set by the Impl. */
    public LinearLayout rankTitleLayout;

    /**
     * Null until a subclass assigns it; getFragment returns it as it stands.
     */
    @Nullable
    protected MarketListHSFragment1 mFragment;
    @Nullable
    protected Boolean mIsNight;

    /**
     * Receives 24 views plus the industry binding, largely grouped by type rather than by screen
     * position. One example is the run of five TextViews from rankTitleText to changeColumnText.
     * Same-typed neighbours can be swapped without a compile error. rankTitleLayout is not among
     * the parameters, so it stays null after construction.
     */
    protected MarketHsLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout,
            BGARefreshLayout refreshLayout, CoordinatorLayout coordinatorLayout, BaseEmptyFrameView statusLayout,
            ImageButton moreImage, MarketIndustryViewHolderLayoutBinding industryLayout, View indexLayout,
            LinearLayout contentLayout, LinearLayout menuBackground, LinearLayout rankListLayout, LinearLayout llDots,
            NestedScrollView nestscrollview, RecyclerView rankRecyclerView, RecyclerView rvMenu, RelativeLayout moreLayout,
            RelativeLayout rlMenu, RelativeLayout rankHeaderLayout, View stockRanckDivider1, View stockRanckDivider2,
            TextView rankTitleText, TextView moreText, TextView nameColumnText, TextView priceColumnText,
            TextView changeColumnText, View viewLine) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.refreshLayout = refreshLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.statusLayout = statusLayout;
        this.moreImage = moreImage;
        this.industryLayout = industryLayout;
        this.indexLayout = indexLayout;
        this.contentLayout = contentLayout;
        this.menuBackground = menuBackground;
        this.rankListLayout = rankListLayout;
        this.llDots = llDots;
        this.nestscrollview = nestscrollview;
        this.rankRecyclerView = rankRecyclerView;
        this.rvMenu = rvMenu;
        this.moreLayout = moreLayout;
        this.rlMenu = rlMenu;
        this.rankHeaderLayout = rankHeaderLayout;
        this.stockRanckDivider1 = stockRanckDivider1;
        this.stockRanckDivider2 = stockRanckDivider2;
        this.rankTitleText = rankTitleText;
        this.moreText = moreText;
        this.nameColumnText = nameColumnText;
        this.priceColumnText = priceColumnText;
        this.changeColumnText = changeColumnText;
        this.viewLine = viewLine;
    }

    public abstract void setFragment(@Nullable MarketListHSFragment1 fragment);

    public abstract void setIsNight(@Nullable Boolean isNight);

    /**
     * Returns the stored field without any lookup, so callers get null until a subclass assigns
     * it.
     */
    @Nullable
    public MarketListHSFragment1 getFragment() {
        return mFragment;
    }

    /**
     * Returns null, true or false; unboxing it to boolean when it is null throws
     * NullPointerException.
     */
    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static MarketHsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root the tree is returned unattached; otherwise attachToRoot decides whether
        // it is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.market_hs_layout, root, attachToRoot);
    }

    public static MarketHsLayoutBinding bind(@NonNull View view) {
        // Calls the inherited static ViewDataBinding.bind with the default binding component and
        // market_hs_layout's id, so the lookup is for that layout specifically; the default
        // component is null unless one was set through DataBindingUtil.setDefaultComponent.
        return (MarketHsLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.market_hs_layout);
    }
}
