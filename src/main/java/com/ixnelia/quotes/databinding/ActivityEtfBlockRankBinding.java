package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.view.TopTitleView;
import com.pulltorefresh.library.PullToRefreshListView;
import com.velverio.market.module.newstock.view.LinkHorizontalScrollView;

/**
 * Binding of layout/activity_etf_block_rank: a block's stocks ranked (ETFBlockRankActivity): the
 * title, the header's name/code title and its scrolling sortable column titles, and the list.
 */
public abstract class ActivityEtfBlockRankBinding extends ViewDataBinding {
    @NonNull
    public final TopTitleView titleBar;
    /** scrolls the column titles; the rows follow it */
    @NonNull
    public final LinkHorizontalScrollView headerScrollView;
    @NonNull
    public final MarkeEtftRankHeadItemBinding sortHeader;
    /** the name/code title's tap area */
    @NonNull
    public final RelativeLayout rels;
    @NonNull
    public final TextView marketCodeName;
    @NonNull
    public final PullToRefreshListView listView;
    @Nullable
    protected Boolean mIsNight;

    protected ActivityEtfBlockRankBinding(Object bindingComponent, View root, int localFieldCount,
            TopTitleView titleBar, LinkHorizontalScrollView headerScrollView, MarkeEtftRankHeadItemBinding sortHeader,
            RelativeLayout rels, TextView marketCodeName, PullToRefreshListView listView) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.headerScrollView = headerScrollView;
        this.sortHeader = sortHeader;
        this.rels = rels;
        this.marketCodeName = marketCodeName;
        this.listView = listView;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);
}
