package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.view.TopTitleView;
import com.ixnelia.quotes.R;
import com.pulltorefresh.library.PullToRefreshListView;
import com.velverio.market.module.newstock.view.MyCHStockBaseTopPriceActivitySrollView;
import com.velverio.market.module.quotes.view.StockTopPriceView;

/**
 * Binding of layout/stock_brief_distribute_activity: a stock's dividends (StockBriefDistributeActivity): title bar,
 * price header, the header row (the fixed first title, the others in the horizontal scroller that the rows
 * follow), the anchor of the scroll-tips pop-up and the refreshable list. Views under the Impl's names; the
 * page's names (titleBar, topPriceView, headerScrollView, tvDividendTitle, scrollTipsAnchor, refreshListView)
 * stand as second fields on the same views. Its variable isHK is the Impl's isChairman (the dividend-detail
 * columns of an HK stock).
 */
public abstract class StockBriefDistributeActivityBinding extends ViewDataBinding {
    @NonNull public final TextView firstHeaderText;
    @NonNull public final View headerDivider;
    @NonNull public final RelativeLayout listtitle;
    @NonNull public final TextView secondHeaderText;
    @NonNull public final PullToRefreshListView listView;
    @NonNull public final MyCHStockBaseTopPriceActivitySrollView scrollview;
    @NonNull public final StockTopPriceView stockpriceview;
    @NonNull public final TopTitleView titleView;

    @NonNull public final TopTitleView titleBar;
    @NonNull public final StockTopPriceView topPriceView;
    @NonNull public final MyCHStockBaseTopPriceActivitySrollView headerScrollView;
    @NonNull public final TextView tvDividendTitle;
    @NonNull public final View scrollTipsAnchor;
    @NonNull public final PullToRefreshListView refreshListView;

    protected boolean mIsNight;
    protected boolean mIsChairman;
    protected boolean mIsOpen;

    protected StockBriefDistributeActivityBinding(Object bindingComponent, View root, int localFieldCount,
            TextView firstHeaderText, View headerDivider, RelativeLayout listtitle, TextView secondHeaderText,
            PullToRefreshListView listView, MyCHStockBaseTopPriceActivitySrollView scrollview,
            StockTopPriceView stockpriceview, TopTitleView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.firstHeaderText = firstHeaderText;
        this.headerDivider = scrollTipsAnchor = headerDivider;
        this.listtitle = listtitle;
        this.secondHeaderText = tvDividendTitle = secondHeaderText;
        this.listView = refreshListView = listView;
        this.scrollview = headerScrollView = scrollview;
        this.stockpriceview = topPriceView = stockpriceview;
        this.titleView = titleBar = titleView;
    }

    public abstract void setIsNight(boolean isNight);

    public abstract void setIsChairman(boolean isChairman);

    /** The page's name for isChairman: an HK stock's dividends show the detail columns. */
    public void setIsHK(boolean isHK) {
        setIsChairman(isHK);
    }

    public boolean getIsNight() {
        return mIsNight;
    }

    public boolean getIsChairman() {
        return mIsChairman;
    }

    @NonNull
    public static StockBriefDistributeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.stock_brief_distribute_activity, root, attachToRoot);
    }

    public static StockBriefDistributeActivityBinding bind(@NonNull View view) {
        return (StockBriefDistributeActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_brief_distribute_activity);
    }
}
