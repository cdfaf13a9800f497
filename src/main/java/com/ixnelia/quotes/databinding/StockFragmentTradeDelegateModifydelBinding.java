/*
 * Holds the views of the modified and deleted orders page. The constructor keeps ten views passed
 * by position; the static methods create the layout or attach to one already inflated; the night
 * flag is the single variable, set through the abstract setter and returned from mIsNight.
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
 * Binding of layout/stock_fragment_trade_delegate_modifydel (TradeDelegateModifyDeleteFragment, the full-tick modified and deleted orders): the scroll switch, the column heads, the list under pull-to-refresh and the empty state. Fields in the order StockFragmentTradeDelegateModifydelBindingImpl passes them.
 */
public abstract class StockFragmentTradeDelegateModifydelBinding extends ViewDataBinding {
    @NonNull public final android.widget.ImageView ivScroll;
    @NonNull public final android.view.View titleLayout;
    @NonNull public final android.widget.LinearLayout rootLayout;
    @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull public final android.view.View emptyLayout;
    @NonNull public final android.widget.TextView tvCjl;
    @NonNull public final android.widget.TextView tvPrice;
    @NonNull public final android.widget.TextView tvType;
    @NonNull public final android.widget.TextView tvXwh;

    /**
     * The flag stays null until a skin is applied, so code that reads getIsNight must handle null
     * before unboxing.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * Arguments bind by position. titleLayout and emptyLayout are both plain Views, and the four
     * column heads are all TextViews, so a reordered call still compiles but puts, say, the type
     * head into tvPrice.
     */
    protected StockFragmentTradeDelegateModifydelBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView ivScroll, android.view.View titleLayout, android.widget.LinearLayout rootLayout, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, android.view.View emptyLayout, android.widget.TextView tvCjl, android.widget.TextView tvPrice, android.widget.TextView tvType, android.widget.TextView tvXwh) {
        super(bindingComponent, root, localFieldCount);
        this.ivScroll = ivScroll;
        this.titleLayout = titleLayout;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyLayout = emptyLayout;
        this.tvCjl = tvCjl;
        this.tvPrice = tvPrice;
        this.tvType = tvType;
        this.tvXwh = tvXwh;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static StockFragmentTradeDelegateModifydelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root is used only to size the new view; when it is true, the
        // view is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.stock_fragment_trade_delegate_modifydel, root, attachToRoot);
    }

    @NonNull
    public static StockFragmentTradeDelegateModifydelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, for callers that place the view themselves.
        return DataBindingUtil.inflate(inflater, R.layout.stock_fragment_trade_delegate_modifydel, null, false);
    }

    public static StockFragmentTradeDelegateModifydelBinding bind(@NonNull View view) {
        // Expects the root of this same layout; the binding found for it is cast to this type.
        return (StockFragmentTradeDelegateModifydelBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_fragment_trade_delegate_modifydel);
    }
}
