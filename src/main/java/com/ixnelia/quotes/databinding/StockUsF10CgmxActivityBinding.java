/*
 * Declares the holdings page's views, set once through the protected constructor. Three fields are
 * copied as the page's own names for the price bar, the title bar and the tab row. One view, the
 * update date, is not passed in but searched for by id under the root during construction, so
 * unlike the annotated fields it can be null. The static methods inflate or bind the layout
 * through the data binding library, which supplies the subclass.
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

/** Binding of layout/stock_us_f10_cgmx_activity (its views and variables, as StockUsF10CgmxActivityBindingImpl fills them). */
public abstract class StockUsF10CgmxActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout framelayout;
    @NonNull
    public final android.widget.RadioButton rbAll;
    @NonNull
    public final android.widget.RadioButton rbJiancang;
    @NonNull
    public final android.widget.RadioButton rbJianchi;
    @NonNull
    public final android.widget.RadioButton rbQingcang;
    @NonNull
    public final android.widget.RadioButton rbZengchi;
    /**
     * The same RadioGroup as rgTab, so a check listener set through either name applies to the one
     * group.
     */
    @NonNull
    public final android.widget.RadioGroup rgDate;
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final com.velverio.market.module.quotes.view.StockTopPriceView stockpriceview;
    @NonNull
    public final com.evdevan.comm.view.TopTitleView topTitleview;
    /** The page's names (StockF10CGMXActivity): the price bar, the title bar, the tab row, and its update date (found by id: the Impl maps no such view). */
    @NonNull
    public final com.velverio.market.module.quotes.view.StockTopPriceView topPrice;
    @NonNull
    public final com.evdevan.comm.view.TopTitleView title;
    @NonNull
    public final android.widget.RadioGroup rgTab;
    public final android.widget.TextView tvUpdateDate;
    /**
     * Null until the subclass stores a value.
     */
    @Nullable
    protected Boolean mIsNight;

    protected StockUsF10CgmxActivityBinding(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout framelayout, android.widget.RadioButton rbAll, android.widget.RadioButton rbJiancang, android.widget.RadioButton rbJianchi, android.widget.RadioButton rbQingcang, android.widget.RadioButton rbZengchi, android.widget.RadioGroup rgDate, android.widget.RelativeLayout contentLayout, com.velverio.market.module.quotes.view.StockTopPriceView stockpriceview, com.evdevan.comm.view.TopTitleView topTitleview) {
        super(bindingComponent, root, localFieldCount);
        this.framelayout = framelayout;
        this.rbAll = rbAll;
        this.rbJiancang = rbJiancang;
        this.rbJianchi = rbJianchi;
        this.rbQingcang = rbQingcang;
        this.rbZengchi = rbZengchi;
        this.rgDate = rgDate;
        this.contentLayout = contentLayout;
        this.stockpriceview = stockpriceview;
        this.topTitleview = topTitleview;
        this.topPrice = stockpriceview;
        this.title = topTitleview;
        this.rgTab = rgDate;
        // Looked up once, here, so a view with this id added to the tree later is not picked up.
        // The first match in the root's subtree wins.
        this.tvUpdateDate = root.findViewById(R.id.tv_update_date);
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    @NonNull
    public static StockUsF10CgmxActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Each call inflates a new view tree, and the binding's final fields keep pointing at that
        // tree only.
        return DataBindingUtil.inflate(inflater, R.layout.stock_us_f10_cgmx_activity, root, attachToRoot);
    }

    @NonNull
    public static StockUsF10CgmxActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.stock_us_f10_cgmx_activity, null, false);
    }

    public static StockUsF10CgmxActivityBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default binding component.
        return (StockUsF10CgmxActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.stock_us_f10_cgmx_activity);
    }
}
