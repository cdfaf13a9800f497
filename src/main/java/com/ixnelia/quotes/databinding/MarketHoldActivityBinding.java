/*
 * Gives MarketHoldActivity typed final references to the views of its layout, from the three tab
 * labels with their indicator views to the refresh layout and the list. It also declares the
 * activity and night-flag variables, which a concrete subclass applies. inflate builds the layout
 * and the binding together, and bind attaches to a view already inflated from the same layout.
 * After either call the page sets the two variables and works on the fields directly.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseEmptyFrameView;
import com.evdevan.comm.view.TopTitleView;
import com.ixnelia.quotes.quotes.activity.MarketHoldActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of layout/market_hold_activity: the connect holdings page (MarketHoldActivity): the three
 * market tabs, the trade day and its tip, the list's header with its two sort titles and the date
 * the figures stand at, the list in its refresh layout. Views named as the page calls them.
 */
public abstract class MarketHoldActivityBinding extends ViewDataBinding {
    /**
     * These fields carry no nullness annotations. The constructor fills every one, so after
     * construction each holds whatever view was passed, null included.
     */
    public final RecyclerView recyclerView;
    public final BaseEmptyFrameView statusLayout;
    public final ImageView tipsView;
    public final RelativeLayout rlTitleBar;
    public final LinearLayout extraTabLayout;
    public final LinearLayout shareContentLayout;
    public final LinearLayout llZdf;
    /**
     * A SmartRefreshLayout from the com.scwang library, a different refresh widget from the
     * BGARefreshLayout used on the A-share page.
     */
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout rlIcon;
    public final TextView tvUpdateDate;
    public final TextView tvTitleTwo;
    public final TopTitleView titleBar;
    public final TextView tvDate;
    public final TextView tvExtraTab;
    public final View extraTabIndicator;
    public final TextView tvShanghaiTab;
    public final View shanghaiTabIndicator;
    public final TextView tvSortTitleFirst;
    public final TextView tvTabTwo;
    public final TextView tvShenzhenTab;
    public final View shenzhenTabIndicator;
    public final TextView tvTabOne;
    public final TextView tvTabThree;
    public final TextView tvSortTitleSecond;
    /**
     * Holds the page itself, so the binding keeps the activity reachable for as long as the
     * binding is held; null until assigned.
     */
    protected MarketHoldActivity mActivity;
    protected Boolean mIsNight;

    /**
     * Stores the 24 views in argument order, which is not the on-screen order. For example
     * tvTabTwo is passed before tvTabOne and tvTabThree, and the eleven TextViews are interleaved
     * with views of other types, so this order must be kept exactly whenever the signature is
     * called or changed.
     */
    protected MarketHoldActivityBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, BaseEmptyFrameView statusLayout, ImageView tipsView, RelativeLayout rlTitleBar, LinearLayout extraTabLayout, LinearLayout shareContentLayout, LinearLayout llZdf, SmartRefreshLayout refreshLayout, RelativeLayout rlIcon, TextView tvUpdateDate, TextView tvTitleTwo, TopTitleView titleBar, TextView tvDate, TextView tvExtraTab, View extraTabIndicator, TextView tvShanghaiTab, View shanghaiTabIndicator, TextView tvSortTitleFirst, TextView tvTabTwo, TextView tvShenzhenTab, View shenzhenTabIndicator, TextView tvTabOne, TextView tvTabThree, TextView tvSortTitleSecond) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.statusLayout = statusLayout;
        this.tipsView = tipsView;
        this.rlTitleBar = rlTitleBar;
        this.extraTabLayout = extraTabLayout;
        this.shareContentLayout = shareContentLayout;
        this.llZdf = llZdf;
        this.refreshLayout = refreshLayout;
        this.rlIcon = rlIcon;
        this.tvUpdateDate = tvUpdateDate;
        this.tvTitleTwo = tvTitleTwo;
        this.titleBar = titleBar;
        this.tvDate = tvDate;
        this.tvExtraTab = tvExtraTab;
        this.extraTabIndicator = extraTabIndicator;
        this.tvShanghaiTab = tvShanghaiTab;
        this.shanghaiTabIndicator = shanghaiTabIndicator;
        this.tvSortTitleFirst = tvSortTitleFirst;
        this.tvTabTwo = tvTabTwo;
        this.tvShenzhenTab = tvShenzhenTab;
        this.shenzhenTabIndicator = shenzhenTabIndicator;
        this.tvTabOne = tvTabOne;
        this.tvTabThree = tvTabThree;
        this.tvSortTitleSecond = tvSortTitleSecond;
    }

    public abstract void setActivity(MarketHoldActivity activity);

    public abstract void setIsNight(Boolean isNight);

    /**
     * Inflates market_hold_activity. With a null root the tree is returned unattached, and the
     * caller must install getRoot(), for example as the content view.
     */
    public static MarketHoldActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.market_hold_activity, root, attachToRoot);
    }

    public static MarketHoldActivityBinding bind(View view) {
        // The result type is inferred from the return type, so the compiler inserts the cast here;
        // a view bound to another layout fails at this line with ClassCastException.
        return DataBindingUtil.bind(view);
    }
}
