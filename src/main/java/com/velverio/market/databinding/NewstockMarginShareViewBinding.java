/*
 * Holds thirty-two final view references for newstock_margin_share_view and nothing else: no night
 * flag, variable setter, inflate or bind. The protected constructor passes its first three
 * arguments to ViewDataBinding and assigns each view argument to the field of the same name.
 * Instances therefore come only from a subclass that supplies the views in this order. The fields
 * group into the stock header, five ImageViews ivFire1 to ivFire5, a forecast row, totals, three
 * numbered broker rows, a RecyclerView, a change summary and a bottom container.
 */
package com.velverio.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout/newstock_margin_share_view (no first-commit Impl): the margin tab's share picture: the stock, its subscription, the top brokers and the rest. */
public abstract class NewstockMarginShareViewBinding extends ViewDataBinding {
    /**
     * Name, code and update time are separate TextViews, so each is set on its own.
     */
    public final android.widget.TextView tvStockName;
    public final android.widget.TextView tvStockCode;
    public final android.widget.TextView tvUpdateTime;
    public final android.widget.TextView tvSubscribed;
    /**
     * Five separate ImageView fields rather than a collection, so code reaches each one by its
     * number, 1 to 5.
     */
    public final android.widget.ImageView ivFire1;
    public final android.widget.ImageView ivFire2;
    public final android.widget.ImageView ivFire3;
    public final android.widget.ImageView ivFire4;
    public final android.widget.ImageView ivFire5;
    /**
     * The container and its TextView are separate fields, so visibility and text are reached
     * through different references.
     */
    public final android.widget.LinearLayout llForecastHuibo;
    public final android.widget.TextView tvForecastHuibo;
    /**
     * Total margin, raised money and broker count are each a separate TextView.
     */
    public final android.widget.TextView tvTotalMargin;
    public final android.widget.TextView tvRaiseMoney;
    public final android.widget.TextView tvBrokerCount;
    /**
     * Each broker row has a name, a progress view, a margin TextView and a change ImageView,
     * numbered 1 to 3 to keep the rows apart.
     */
    public final android.widget.TextView tvBrokerName1;
    /**
     * Typed as this app's RoundProgressView rather than a platform widget, as are brokerBar2 and
     * brokerBar3.
     */
    public final com.velverio.market.view.RoundProgressView brokerBar1;
    public final android.widget.TextView tvBrokerMargin1;
    public final android.widget.ImageView ivBrokerChange1;
    /**
     * Rows 2 and 3 each have a RelativeLayout container field, but row 1 has none. Only the second
     * and third rows can be reached as a whole through this binding.
     */
    public final android.widget.RelativeLayout broker2Row;
    public final android.widget.TextView tvBrokerName2;
    public final com.velverio.market.view.RoundProgressView brokerBar2;
    public final android.widget.TextView tvBrokerMargin2;
    public final android.widget.ImageView ivBrokerChange2;
    public final android.widget.RelativeLayout broker3Row;
    public final android.widget.TextView tvBrokerName3;
    public final com.velverio.market.view.RoundProgressView brokerBar3;
    public final android.widget.TextView tvBrokerMargin3;
    public final android.widget.ImageView ivBrokerChange3;
    /**
     * The only list view among these fields. This class sets no adapter or layout manager on it.
     */
    public final androidx.recyclerview.widget.RecyclerView rvOtherBrokers;
    /**
     * Container and text are separate fields, like the forecast row.
     */
    public final android.widget.LinearLayout changeSummaryLayout;
    public final android.widget.TextView tvChangeSummary;
    /**
     * The last constructor parameter, so it is filled from the final argument.
     */
    public final android.widget.LinearLayout shareBottomContainer;

    /**
     * Parameter order matches field order exactly, with thirty-two views after the three base
     * arguments. Many neighbouring views share a type, such as the five ImageViews and the broker
     * TextViews, so a swapped argument compiles but shows data in the wrong view.
     */
    protected NewstockMarginShareViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvStockName,
            android.widget.TextView tvStockCode,
            android.widget.TextView tvUpdateTime,
            android.widget.TextView tvSubscribed,
            android.widget.ImageView ivFire1,
            android.widget.ImageView ivFire2,
            android.widget.ImageView ivFire3,
            android.widget.ImageView ivFire4,
            android.widget.ImageView ivFire5,
            android.widget.LinearLayout llForecastHuibo,
            android.widget.TextView tvForecastHuibo,
            android.widget.TextView tvTotalMargin,
            android.widget.TextView tvRaiseMoney,
            android.widget.TextView tvBrokerCount,
            android.widget.TextView tvBrokerName1,
            com.velverio.market.view.RoundProgressView brokerBar1,
            android.widget.TextView tvBrokerMargin1,
            android.widget.ImageView ivBrokerChange1,
            android.widget.RelativeLayout broker2Row,
            android.widget.TextView tvBrokerName2,
            com.velverio.market.view.RoundProgressView brokerBar2,
            android.widget.TextView tvBrokerMargin2,
            android.widget.ImageView ivBrokerChange2,
            android.widget.RelativeLayout broker3Row,
            android.widget.TextView tvBrokerName3,
            com.velverio.market.view.RoundProgressView brokerBar3,
            android.widget.TextView tvBrokerMargin3,
            android.widget.ImageView ivBrokerChange3,
            androidx.recyclerview.widget.RecyclerView rvOtherBrokers,
            android.widget.LinearLayout changeSummaryLayout,
            android.widget.TextView tvChangeSummary,
            android.widget.LinearLayout shareBottomContainer) {
        // The base class is set up first. The assignments that follow do not depend on each
        // other's order.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvStockName = tvStockName;
        this.tvStockCode = tvStockCode;
        this.tvUpdateTime = tvUpdateTime;
        this.tvSubscribed = tvSubscribed;
        this.ivFire1 = ivFire1;
        this.ivFire2 = ivFire2;
        this.ivFire3 = ivFire3;
        this.ivFire4 = ivFire4;
        this.ivFire5 = ivFire5;
        this.llForecastHuibo = llForecastHuibo;
        this.tvForecastHuibo = tvForecastHuibo;
        this.tvTotalMargin = tvTotalMargin;
        this.tvRaiseMoney = tvRaiseMoney;
        this.tvBrokerCount = tvBrokerCount;
        this.tvBrokerName1 = tvBrokerName1;
        this.brokerBar1 = brokerBar1;
        this.tvBrokerMargin1 = tvBrokerMargin1;
        this.ivBrokerChange1 = ivBrokerChange1;
        this.broker2Row = broker2Row;
        this.tvBrokerName2 = tvBrokerName2;
        this.brokerBar2 = brokerBar2;
        this.tvBrokerMargin2 = tvBrokerMargin2;
        this.ivBrokerChange2 = ivBrokerChange2;
        this.broker3Row = broker3Row;
        this.tvBrokerName3 = tvBrokerName3;
        this.brokerBar3 = brokerBar3;
        this.tvBrokerMargin3 = tvBrokerMargin3;
        this.ivBrokerChange3 = ivBrokerChange3;
        this.rvOtherBrokers = rvOtherBrokers;
        this.changeSummaryLayout = changeSummaryLayout;
        this.tvChangeSummary = tvChangeSummary;
        this.shareBottomContainer = shareBottomContainer;
    }
}
