/*
 * Holds the twenty-five views of a stock page's bottom bar and two variables, a
 * TradeBookStockBottomBar view model and a night flag. The constructor stores each view argument
 * in the final field of the same name. The setters are abstract, and no inflate or bind helpers
 * are declared, so an instance comes only from a subclass that passes the views in the
 * constructor's order. None of the fields carry nullness annotations, and the constructor stores
 * whatever it receives, including null.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;
import androidx.compose.ui.platform.ComposeView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewStubProxy;

import androidx.databinding.ViewDataBinding;

import unnamed.TradeBookStockBottomBar;

/**
 * Binding of layout/market_stock_bottom_layout, written from its first-commit Impl: the stock page's bottom bar (TradeBookStockBottomBar): watchlist add/delete, chart style, reminder, more, share or enterprise account, trade; the history-minute stub
 */
public abstract class MarketStockBottomLayoutBinding extends ViewDataBinding {
    public final LinearLayout bottomLl;
    public final RelativeLayout bottomShareTradeLayout;
    /**
     * A ComposeView, so this part of the bar holds Compose content inside the view hierarchy.
     */
    public final ComposeView composeViewMoreWindow;
    /**
     * Typed as a TextView although named as a divider; casts in a subclass must use TextView.
     */
    public final TextView divide;
    public final RelativeLayout bottomRoot;
    /**
     * Two separate ImageViews, redDotIv and reddotqiyehao, one each passed in the constructor.
     */
    public final ImageView redDotIv;
    public final ImageView reddotqiyehao;
    public final RelativeLayout rlAddMystock;
    public final RelativeLayout rlMore;
    public final RelativeLayout rlQiyehao;
    public final RelativeLayout rlShare;
    public final RelativeLayout rlTrade;
    public final RelativeLayout styleRemindLayout;
    public final RelativeLayout tixingLayout;
    public final TextView tvAddStock;
    public final TextView tvAlertNotice;
    public final TextView tvComment;
    public final TextView tvDeleteStock;
    public final TextView tvMore;
    public final TextView tvQiyehao;
    public final TextView tvRemind;
    public final TextView tvRemindNotice;
    public final TextView tvShare;
    public final TextView tvTrade;
    /**
     * A ViewStubProxy: the stub's layout does not exist until its ViewStub is inflated, so check
     * isInflated before using its root or binding.
     */
    public final ViewStubProxy viewstubHistroy;

    /**
     * Protected with no getter here; only the abstract setViewModel implemented by a subclass can
     * change it.
     */
    protected TradeBookStockBottomBar mViewModel;
    /**
     * A Boolean object rather than a primitive, so it can be null before setIsNight is called.
     */
    protected Boolean mIsNight;

    /**
     * Argument order matters because many neighbours share a type: rlTrade comes after rlShare
     * here, while the brokers bottom binding puts it after rlAddMystock, and a swapped
     * RelativeLayout still compiles.
     */
    protected MarketStockBottomLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout bottomLl,
            RelativeLayout bottomShareTradeLayout,
            ComposeView composeViewMoreWindow,
            TextView divide,
            RelativeLayout bottomRoot,
            ImageView redDotIv,
            ImageView reddotqiyehao,
            RelativeLayout rlAddMystock,
            RelativeLayout rlMore,
            RelativeLayout rlQiyehao,
            RelativeLayout rlShare,
            RelativeLayout rlTrade,
            RelativeLayout styleRemindLayout,
            RelativeLayout tixingLayout,
            TextView tvAddStock,
            TextView tvAlertNotice,
            TextView tvComment,
            TextView tvDeleteStock,
            TextView tvMore,
            TextView tvQiyehao,
            TextView tvRemind,
            TextView tvRemindNotice,
            TextView tvShare,
            TextView tvTrade,
            ViewStubProxy viewstubHistroy) {
        // localFieldCount sizes the base class's tracking of observed fields; the subclass chooses
        // it.
        super(bindingComponent, root, localFieldCount);
        // Each assignment copies one argument into its same-named final field, so the fields are
        // fixed for the life of the binding.
        this.bottomLl = bottomLl;
        this.bottomShareTradeLayout = bottomShareTradeLayout;
        this.composeViewMoreWindow = composeViewMoreWindow;
        this.divide = divide;
        this.bottomRoot = bottomRoot;
        this.redDotIv = redDotIv;
        this.reddotqiyehao = reddotqiyehao;
        this.rlAddMystock = rlAddMystock;
        this.rlMore = rlMore;
        this.rlQiyehao = rlQiyehao;
        this.rlShare = rlShare;
        this.rlTrade = rlTrade;
        this.styleRemindLayout = styleRemindLayout;
        this.tixingLayout = tixingLayout;
        this.tvAddStock = tvAddStock;
        this.tvAlertNotice = tvAlertNotice;
        this.tvComment = tvComment;
        this.tvDeleteStock = tvDeleteStock;
        this.tvMore = tvMore;
        this.tvQiyehao = tvQiyehao;
        this.tvRemind = tvRemind;
        this.tvRemindNotice = tvRemindNotice;
        this.tvShare = tvShare;
        this.tvTrade = tvTrade;
        this.viewstubHistroy = viewstubHistroy;
    }

    /**
     * Abstract: the subclass decides whether setting the view model triggers a rebind.
     */
    public abstract void setViewModel(TradeBookStockBottomBar viewModel);

    /**
     * Abstract as well; null is accepted by the Boolean parameter type.
     */
    public abstract void setIsNight(Boolean isNight);
}
