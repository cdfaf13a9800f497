/*
 * Names the views of the broker holding page and holds an isNight flag. The views covered are the
 * title bar, the top price, the included name header, the chart with its legends and long-press
 * box, the holding table, the loading state, and the rows shown only for sharing. The constructor
 * stores each passed view in a final field. Instances come only from inflate, and the Impl below
 * implements setIsNight.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.base.BaseLoadingEmptyView;
import com.evdevan.comm.view.TopTitleView;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.stock.view.StockLineBarView2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velverio.market.module.quotes.view.StockTopPriceView;
import com.velverio.market.view.tableview.BaseTableCustomRecycleView;

/**
 * Binding of layout/us13f_broker_hold_activity_detail (no first-commit Impl): the broker holding
 * page's views under the names US13FBrokerHoldDetailActivity reads.
 */
public abstract class Us13fBrokerHoldActivityDetailBinding extends ViewDataBinding {
    public final TopTitleView titleBar;
    public final StockTopPriceView topPriceView;
    /** The broker name and its picker (included). */
    public final StockBrokerholdNameHeaderLayoutBinding brokerNameHeader;
    /** Opens the institution's 13F/shareholder page. */
    public final TextView institutionEntry;
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvCostLegend;
    public final LinearLayout numberLegendLayout;
    public final View numberLegendIcon;
    public final RelativeLayout chartLayout;
    public final StockLineBarView2 chartView;
    /** The long-press box over the chart. */
    public final LinearLayout tipLayout;
    public final TextView tvTipDate;
    public final TextView tvTipHoldPrice;
    public final TextView tvTipNumber;
    public final TextView tipCostPriceLabel;
    public final TextView tvTipCostPrice;
    public final BaseTableCustomRecycleView holdTableView;
    public final BaseLoadingEmptyView stateLayout;
    /** Shown only while the share image is taken: the QR row and the table's date title. */
    public final LinearLayout qrCodeLayout;
    public final TextView tvDateTitle;

    /**
     * Boxed, so getIsNight returns null until a setter stores a value.
     */
    protected Boolean mIsNight;

    /**
     * brokerNameHeader is a nested binding, not a View. The Impl passes the include's binding from
     * slot 1 of its bindings array.
     */
    protected Us13fBrokerHoldActivityDetailBinding(Object bindingComponent, View root, int localFieldCount,
            TopTitleView titleBar, StockTopPriceView topPriceView, StockBrokerholdNameHeaderLayoutBinding brokerNameHeader,
            TextView institutionEntry, SmartRefreshLayout refreshLayout, TextView tvCostLegend,
            LinearLayout numberLegendLayout, View numberLegendIcon, RelativeLayout chartLayout,
            StockLineBarView2 chartView, LinearLayout tipLayout, TextView tvTipDate, TextView tvTipHoldPrice,
            TextView tvTipNumber, TextView tipCostPriceLabel, TextView tvTipCostPrice,
            BaseTableCustomRecycleView holdTableView, BaseLoadingEmptyView stateLayout, LinearLayout qrCodeLayout,
            TextView tvDateTitle) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.topPriceView = topPriceView;
        this.brokerNameHeader = brokerNameHeader;
        this.institutionEntry = institutionEntry;
        this.refreshLayout = refreshLayout;
        this.tvCostLegend = tvCostLegend;
        this.numberLegendLayout = numberLegendLayout;
        this.numberLegendIcon = numberLegendIcon;
        this.chartLayout = chartLayout;
        this.chartView = chartView;
        this.tipLayout = tipLayout;
        this.tvTipDate = tvTipDate;
        this.tvTipHoldPrice = tvTipHoldPrice;
        this.tvTipNumber = tvTipNumber;
        this.tipCostPriceLabel = tipCostPriceLabel;
        this.tvTipCostPrice = tvTipCostPrice;
        this.holdTableView = holdTableView;
        this.stateLayout = stateLayout;
        this.qrCodeLayout = qrCodeLayout;
        this.tvDateTitle = tvDateTitle;
    }

    /**
     * The Impl stores the value, sets the night bit in its dirty mask and schedules a rebind.
     */
    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * This is the only factory here. There is no bind(View) and no parent-free inflate, so callers
     * always supply the root and attach arguments.
     */
    public static Us13fBrokerHoldActivityDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.us13f_broker_hold_activity_detail, root, attachToRoot);
    }
}
