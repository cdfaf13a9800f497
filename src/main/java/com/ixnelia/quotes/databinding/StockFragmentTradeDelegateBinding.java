/*
 * Holds the views of the added-orders page as a data binding. The constructor stores twelve views
 * handed over by position. The static methods inflate a new copy of the layout or attach to an
 * existing view. The night flag is the only variable: it is set through the abstract setIsNight
 * and read from mIsNight.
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
 * Binding of layout/stock_fragment_trade_delegate (TradeDelegateAddFragment, the full-tick added orders): the scroll switch, the filter box, the column heads, the list under pull-to-refresh and the empty state. Fields in the order StockFragmentTradeDelegateBindingImpl passes them.
 */
public abstract class StockFragmentTradeDelegateBinding extends ViewDataBinding {
    @NonNull public final android.widget.ImageView scrollSwitch;
    @NonNull public final android.view.View contentLayout;
    @NonNull public final android.widget.LinearLayout rootLayout;
    @NonNull public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull public final android.widget.RelativeLayout filterView;
    @NonNull public final android.widget.TextView shaixuan;
    @NonNull public final android.view.View emptyView;
    @NonNull public final android.widget.TextView tvCjl;
    @NonNull public final android.widget.TextView tvDir;
    @NonNull public final android.widget.TextView tvPrice;
    @NonNull public final android.widget.TextView tvXwh;

    /**
     * This is boxed and null until it is first set, so unboxing the result of getIsNight before
     * then throws.
     */
    @Nullable
    protected Boolean mIsNight;

    /**
     * Parameters are matched by position, not by name. Five of them are TextViews, so swapping two
     * still compiles but binds the wrong view; for example, tvDir could end up holding the price
     * column head.
     */
    protected StockFragmentTradeDelegateBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView scrollSwitch, android.view.View contentLayout, android.widget.LinearLayout rootLayout, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, android.widget.RelativeLayout filterView, android.widget.TextView shaixuan, android.view.View emptyView, android.widget.TextView tvCjl, android.widget.TextView tvDir, android.widget.TextView tvPrice, android.widget.TextView tvXwh) {
        super(bindingComponent, root, localFieldCount);
        this.scrollSwitch = scrollSwitch;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.filterView = filterView;
        this.shaixuan = shaixuan;
        this.emptyView = emptyView;
        this.tvCjl = tvCjl;
        this.tvDir = tvDir;
        this.tvPrice = tvPrice;
        this.tvXwh = tvXwh;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static StockFragmentTradeDelegateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Root only lends layout parameters unless attachToRoot is true; in that case the inflated
        // view is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.stock_fragment_trade_delegate, root, attachToRoot);
    }

    @NonNull
    public static StockFragmentTradeDelegateBinding inflate(@NonNull LayoutInflater inflater) {
        // Works like the three-argument form with no parent: the view gets no layout parameters
        // from a parent until the caller adds it somewhere.
        return DataBindingUtil.inflate(inflater, R.layout.stock_fragment_trade_delegate, null, false);
    }

    public static StockFragmentTradeDelegateBinding bind(@NonNull View view) {
        // Meant for a view that is already the root of this layout; the generic lookup result is
        // cast to this class.
        return (StockFragmentTradeDelegateBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_fragment_trade_delegate);
    }
}
