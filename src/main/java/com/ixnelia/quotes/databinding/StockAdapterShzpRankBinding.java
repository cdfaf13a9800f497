/*
 * Declares the abstract binding for the sweep/dump rank block layout. The constructor takes
 * thirteen views from the concrete subclass, and seven of them are also stored under a second name
 * that points at the very same object. A nullable Boolean night flag is read by getIsNight and
 * written by the subclass's setIsNight. Static inflate and bind factories route through
 * DataBindingUtil to the subclass.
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
 * Binding of layout/stock_adapter_shzp_rank: the quote tab's sweep/dump rank block
 * (StockSHZPRankAdapter). Fields under the Impl's names; the adapter reads some views under other
 * names, held as second fields: tlShzpRank = tabLayout, stockShzpRankTableView = shzpRecycleView,
 * stockTongjiLayout = shzpHeaderview, ahTvMoreShzpRank = tvSeedetail, layoutRankDetail =
 * rlTotalRank, value = rlBuyFullmarket, marketHeadDivider = bottomDivide.
 */
public abstract class StockAdapterShzpRankBinding extends ViewDataBinding {
    /**
     * These first names are the ones the constructor receives; changing a view through either of
     * its names affects the single underlying view.
     */
    @NonNull public final android.view.View bottomDivide;
    @NonNull public final android.widget.ImageView arrowLeftImage;
    @NonNull public final android.widget.ImageView ivTips;
    @NonNull public final android.widget.ImageView backgroundImage;
    @NonNull public final android.widget.LinearLayout rootLayout;
    @NonNull public final android.widget.RelativeLayout rlBuyFullmarket;
    @NonNull public final android.widget.RelativeLayout rlContentList;
    /**
     * rlTotalRank is a LinearLayout despite its rl prefix, and its alias layoutRankDetail has the
     * same type.
     */
    @NonNull public final android.widget.LinearLayout rlTotalRank;
    @NonNull public final com.ixnelia.quotes.quotes.view.MarketSHZPRankStockHeaderView shzpHeaderview;
    @NonNull public final com.velverio.market.view.tableview.BaseTableRecycleView shzpRecycleView;
    @NonNull public final com.flyco.tablayout.CommonTabLayout tabLayout;
    @NonNull public final android.widget.TextView labelText;
    @NonNull public final android.widget.TextView tvSeedetail;

    /**
     * Each alias is a second final reference to the same object, not a copy, so tlShzpRank ==
     * tabLayout holds and a listener or adapter set through one is seen through the other.
     */
    @NonNull public final com.flyco.tablayout.CommonTabLayout tlShzpRank;
    @NonNull public final com.velverio.market.view.tableview.BaseTableRecycleView stockShzpRankTableView;
    @NonNull public final com.ixnelia.quotes.quotes.view.MarketSHZPRankStockHeaderView stockTongjiLayout;
    @NonNull public final android.widget.TextView ahTvMoreShzpRank;
    @NonNull public final android.widget.LinearLayout layoutRankDetail;
    @NonNull public final android.widget.RelativeLayout value;
    @NonNull public final android.view.View marketHeadDivider;

    /**
     * Null until setIsNight stores a value, so callers unboxing getIsNight() must expect null.
     */
    @Nullable
    protected Boolean isNight;

    /**
     * The subclass must pass the thirteen views in this exact order. Adjacent same-typed
     * arguments, such as the three ImageViews, the two RelativeLayouts or labelText and
     * tvSeedetail, compile when swapped but misbind.
     */
    protected StockAdapterShzpRankBinding(Object bindingComponent, View root, int localFieldCount,
            android.view.View bottomDivide, android.widget.ImageView arrowLeftImage, android.widget.ImageView ivTips,
            android.widget.ImageView backgroundImage, android.widget.LinearLayout rootLayout,
            android.widget.RelativeLayout rlBuyFullmarket, android.widget.RelativeLayout rlContentList,
            android.widget.LinearLayout rlTotalRank, com.ixnelia.quotes.quotes.view.MarketSHZPRankStockHeaderView shzpHeaderview,
            com.velverio.market.view.tableview.BaseTableRecycleView shzpRecycleView, com.flyco.tablayout.CommonTabLayout tabLayout,
            android.widget.TextView labelText, android.widget.TextView tvSeedetail) {
        super(bindingComponent, root, localFieldCount);
        this.bottomDivide = bottomDivide;
        this.arrowLeftImage = arrowLeftImage;
        this.ivTips = ivTips;
        this.backgroundImage = backgroundImage;
        this.rootLayout = rootLayout;
        this.rlBuyFullmarket = rlBuyFullmarket;
        this.rlContentList = rlContentList;
        this.rlTotalRank = rlTotalRank;
        this.shzpHeaderview = shzpHeaderview;
        this.shzpRecycleView = shzpRecycleView;
        this.tabLayout = tabLayout;
        this.labelText = labelText;
        this.tvSeedetail = tvSeedetail;
        // The alias assignments come after the primary fields and reuse the same arguments, so
        // both names are final and stay fixed for the binding's lifetime.
        this.tlShzpRank = tabLayout;
        this.stockShzpRankTableView = shzpRecycleView;
        this.stockTongjiLayout = shzpHeaderview;
        this.ahTvMoreShzpRank = tvSeedetail;
        this.layoutRankDetail = rlTotalRank;
        this.value = rlBuyFullmarket;
        this.marketHeadDivider = bottomDivide;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return isNight;
    }

    @NonNull
    public static StockAdapterShzpRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters for the inflated rank
        // block.
        return DataBindingUtil.inflate(inflater, R.layout.stock_adapter_shzp_rank, root, attachToRoot);
    }

    public static StockAdapterShzpRankBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from stock_adapter_shzp_rank.
        return (StockAdapterShzpRankBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_adapter_shzp_rank);
    }
}
