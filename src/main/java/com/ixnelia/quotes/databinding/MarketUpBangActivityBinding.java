/*
 * Holds typed references to the change ranking page's views: title bar, pull-to-refresh layout,
 * prompt row, two tabs (each a text with an indicator), sortable header titles, rank list, status
 * view and the share container. A generated subclass supplies the views by position and stores the
 * activity and the night flag through the abstract setters. The activity then reads these fields
 * directly.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseEmptyFrameView;
import com.evdevan.comm.view.TopTitleView;
import com.ixnelia.quotes.quotes.activity.MarketUpBangActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of layout/market_up_bang_activity: the connect change ranking's full page
 * (MarketUpBangActivity): the title bar, the market-data prompt, the two connect tabs, the sortable
 * column titles and the list. Views named as the page calls them; the two sort titles keep the
 * Impl's names.
 */
public abstract class MarketUpBangActivityBinding extends ViewDataBinding {
    public final RecyclerView rankList;
    public final BaseEmptyFrameView loadStatusView;
    public final RelativeLayout rlSortHeader;
    public final TextView promptText;
    public final RelativeLayout rlTabs;
    public final LinearLayout tabLlMore;
    public final LinearLayout tabLlSort;
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvHuDesc;
    public final TextView tvTotalSort;
    public final TopTitleView titleBar;
    public final TextView tvRaiseSort;
    public final TextView firstTabText;
    /**
     * firstTabIndicator and secondTabIndicator are plain Views, each following its tab text in the
     * constructor, so that order keeps each text with its indicator.
     */
    public final View firstTabIndicator;
    public final TextView secondTabText;
    public final View secondTabIndicator;
    public final TextView tvRank;
    public final LinearLayout promptLayout;
    public final LinearLayout shareContent;
    /**
     * Null until setActivity or setIsNight runs.
     */
    protected MarketUpBangActivity mActivity;
    protected Boolean mIsNight;

    /**
     * Nineteen views arrive in field order. Seven are TextViews, four are LinearLayouts, two are
     * RelativeLayouts and two are plain Views, so a reordered call can still compile and mislabel
     * views.
     */
    protected MarketUpBangActivityBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rankList, BaseEmptyFrameView loadStatusView, RelativeLayout rlSortHeader, TextView promptText, RelativeLayout rlTabs, LinearLayout tabLlMore, LinearLayout tabLlSort, SmartRefreshLayout refreshLayout, TextView tvHuDesc, TextView tvTotalSort, TopTitleView titleBar, TextView tvRaiseSort, TextView firstTabText, View firstTabIndicator, TextView secondTabText, View secondTabIndicator, TextView tvRank, LinearLayout promptLayout, LinearLayout shareContent) {
        super(bindingComponent, root, localFieldCount);
        this.rankList = rankList;
        this.loadStatusView = loadStatusView;
        this.rlSortHeader = rlSortHeader;
        this.promptText = promptText;
        this.rlTabs = rlTabs;
        this.tabLlMore = tabLlMore;
        this.tabLlSort = tabLlSort;
        this.refreshLayout = refreshLayout;
        this.tvHuDesc = tvHuDesc;
        this.tvTotalSort = tvTotalSort;
        this.titleBar = titleBar;
        this.tvRaiseSort = tvRaiseSort;
        this.firstTabText = firstTabText;
        this.firstTabIndicator = firstTabIndicator;
        this.secondTabText = secondTabText;
        this.secondTabIndicator = secondTabIndicator;
        this.tvRank = tvRank;
        this.promptLayout = promptLayout;
        this.shareContent = shareContent;
    }

    /**
     * Abstract: how the activity is kept, and whether setting it triggers a rebind, is up to the
     * subclass.
     */
    public abstract void setActivity(MarketUpBangActivity activity);

    public abstract void setIsNight(Boolean isNight);
}
