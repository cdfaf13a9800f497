/*
 * Exposes the section's views twice, once under the layout's own names and once under the
 * adapter's names, plus three variables: the adapter, whether the change chart is shown, and the
 * night flag. The constructor fills both sets of names in one pass with chained assignments, so
 * each pair refers to one view object. showChange and isNight are set through abstract setters;
 * the adapter is only read here.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_hk_buy_back_and_change (the F10 equity-change or buy-back section of a
 * stock's brief page: title with the "more" arrow and "view all", the change chart with its H-share
 * legend and long-press tip, the table header and rows, the empty view), written from
 * StockHkBuyBackAndChangeBindingImpl. Its adapter (StockF10GBBDAndGFHGAdapter) names the same views
 * otherwise; those names stand as second fields on the Impl's views: statusLayout = emptyFrameView,
 * layoutRoot = llContent, layoutTitle = rlTitleLayout, moreButton = ivArrow, viewAllButton = tvitem9,
 * layoutContent = llLayer1, layoutChange = llChart, changeView = stockChangeView, layoutHLegend = ll1,
 * tvHLegend = tvitem1, layoutTip = ll2, tvTipDate/tvTipIssuedH/tvTipIssuedCapital = tvitem2/3/10,
 * layoutTable = llListLayer, layoutTableHeader = llListTitle, tvHeader1..4 = tvitem4..7,
 * recyclerView = recycler.
 */
public abstract class StockHkBuyBackAndChangeBinding extends ViewDataBinding {
    public final com.evdevan.comm.base.BaseEmptyFrameView emptyFrameView;
    public final android.widget.ImageView ivArrow;
    /**
     * This is the binding of an included layout, not a View, and it has no second name.
     */
    public final com.evdevan.comm.databinding.BaseEmptyTextViewBinding emptyText;
    public final android.widget.LinearLayout ll1;
    public final android.widget.LinearLayout ll2;
    public final android.widget.LinearLayout llChart;
    public final android.widget.LinearLayout llContent;
    public final android.widget.LinearLayout llLayer1;
    public final android.widget.LinearLayout llListLayer;
    public final android.widget.LinearLayout llListTitle;
    public final androidx.recyclerview.widget.RecyclerView recycler;
    public final android.widget.RelativeLayout viewBg;
    public final android.widget.RelativeLayout rlTitleLayout;
    public final com.ixnelia.quotes.stock.view.StockF10ChangeView stockChangeView;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvitem1;
    public final android.widget.TextView tvitem10;
    public final android.widget.TextView tvitem2;
    public final android.widget.TextView tvitem3;
    public final android.widget.TextView tvitem4;
    public final android.widget.TextView tvitem5;
    public final android.widget.TextView tvitem6;
    public final android.widget.TextView tvitem7;
    public final android.widget.TextView tvitem8;
    public final android.widget.TextView tvitem9;
    public final android.view.View view;
    public final android.view.View view1;

    /**
     * Each second name is assigned in the constructor from the same argument as its partner above,
     * so hiding a view or changing its text through either name affects the same view.
     */
    public final com.evdevan.comm.base.BaseEmptyFrameView statusLayout;
    public final android.widget.LinearLayout layoutRoot;
    public final android.widget.RelativeLayout layoutTitle;
    public final android.widget.ImageView moreButton;
    public final android.widget.TextView viewAllButton;
    public final android.widget.LinearLayout layoutContent;
    public final android.widget.LinearLayout layoutChange;
    public final com.ixnelia.quotes.stock.view.StockF10ChangeView changeView;
    public final android.widget.LinearLayout layoutHLegend;
    public final android.widget.TextView tvHLegend;
    public final android.widget.LinearLayout layoutTip;
    public final android.widget.TextView tvTipDate;
    public final android.widget.TextView tvTipIssuedH;
    public final android.widget.TextView tvTipIssuedCapital;
    public final android.widget.LinearLayout layoutTable;
    public final android.widget.LinearLayout layoutTableHeader;
    public final android.widget.TextView tvHeader1;
    public final android.widget.TextView tvHeader2;
    public final android.widget.TextView tvHeader3;
    public final android.widget.TextView tvHeader4;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Nothing in this class assigns this field, so getAdapter returns null until a subclass sets
     * it.
     */
    protected com.ixnelia.quotes.stock.adapter.StockF10GBBDAndGFHGAdapter mAdapter;
    /**
     * This is primitive and starts false; mIsNight is boxed and starts null.
     */
    protected boolean mShowChange;
    protected Boolean mIsNight;

    /**
     * Twenty-seven arguments arrive by position: twenty-six views plus the emptyText binding.
     * tvitem10 comes right after tvitem1, so a caller that counts the items from 1 to 10 in order
     * would misplace every item from tvitem2 onward.
     */
    protected StockHkBuyBackAndChangeBinding(Object bindingComponent, View root, int localFieldCount,
            com.evdevan.comm.base.BaseEmptyFrameView emptyFrameView, android.widget.ImageView ivArrow,
            com.evdevan.comm.databinding.BaseEmptyTextViewBinding emptyText, android.widget.LinearLayout ll1,
            android.widget.LinearLayout ll2, android.widget.LinearLayout llChart, android.widget.LinearLayout llContent,
            android.widget.LinearLayout llLayer1, android.widget.LinearLayout llListLayer, android.widget.LinearLayout llListTitle,
            androidx.recyclerview.widget.RecyclerView recycler, android.widget.RelativeLayout viewBg,
            android.widget.RelativeLayout rlTitleLayout, com.ixnelia.quotes.stock.view.StockF10ChangeView stockChangeView,
            android.widget.TextView tvTitle, android.widget.TextView tvitem1, android.widget.TextView tvitem10,
            android.widget.TextView tvitem2, android.widget.TextView tvitem3, android.widget.TextView tvitem4,
            android.widget.TextView tvitem5, android.widget.TextView tvitem6, android.widget.TextView tvitem7,
            android.widget.TextView tvitem8, android.widget.TextView tvitem9, android.view.View view, android.view.View view1) {
        super(bindingComponent, root, localFieldCount);
        // Chained assignments run right to left: the argument goes into the second name, then the
        // same reference into the first. For example, emptyFrameView and statusLayout end up as
        // one BaseEmptyFrameView.
        this.emptyFrameView = statusLayout = emptyFrameView;
        this.ivArrow = moreButton = ivArrow;
        // emptyText, viewBg, tvTitle, tvitem8, view and view1 each get only one name.
        this.emptyText = emptyText;
        this.ll1 = layoutHLegend = ll1;
        this.ll2 = layoutTip = ll2;
        this.llChart = layoutChange = llChart;
        this.llContent = layoutRoot = llContent;
        this.llLayer1 = layoutContent = llLayer1;
        this.llListLayer = layoutTable = llListLayer;
        this.llListTitle = layoutTableHeader = llListTitle;
        this.recycler = recyclerView = recycler;
        this.viewBg = viewBg;
        this.rlTitleLayout = layoutTitle = rlTitleLayout;
        this.stockChangeView = changeView = stockChangeView;
        this.tvTitle = tvTitle;
        this.tvitem1 = tvHLegend = tvitem1;
        // Following the parameter order, tvitem10 is set here between tvitem1 and tvitem2; it
        // doubles as tvTipIssuedCapital.
        this.tvitem10 = tvTipIssuedCapital = tvitem10;
        this.tvitem2 = tvTipDate = tvitem2;
        this.tvitem3 = tvTipIssuedH = tvitem3;
        this.tvitem4 = tvHeader1 = tvitem4;
        this.tvitem5 = tvHeader2 = tvitem5;
        this.tvitem6 = tvHeader3 = tvitem6;
        this.tvitem7 = tvHeader4 = tvitem7;
        this.tvitem8 = tvitem8;
        this.tvitem9 = viewAllButton = tvitem9;
        this.view = view;
        this.view1 = view1;
    }

    /**
     * Both setters are left to the concrete subclass; the getters below only return the stored
     * fields.
     */
    public abstract void setShowChange(boolean showChange);

    public abstract void setIsNight(Boolean isNight);

    public boolean getShowChange() {
        return mShowChange;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Returns whatever the subclass last stored in mAdapter, or null if nothing was stored.
     */
    public com.ixnelia.quotes.stock.adapter.StockF10GBBDAndGFHGAdapter getAdapter() {
        return mAdapter;
    }
}
