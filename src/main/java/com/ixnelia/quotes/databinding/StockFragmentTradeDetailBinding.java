/*
 * Declares the abstract base for the trade-detail layout binding. It holds final references to
 * twelve views and the isNight variable, and leaves setIsNight to a subclass, which supplies the
 * views through the constructor.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

public abstract class StockFragmentTradeDetailBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Written only through the subclass's setIsNight, and null until that is called.
     */
    public java.lang.Boolean mIsNight;
    public final android.widget.ImageView imgScroll;
    public final android.view.View line;
    public final android.widget.LinearLayout llMain;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.RelativeLayout rlSelectLayout;
    public final android.widget.TextView shaixuan;
    public final android.view.View stateView;
    public final android.widget.TextView tvCjj;
    public final android.widget.TextView tvCjl;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvXwh;
    /**
     * The view parameters are positional. A subclass must pass them in exactly this order, because
     * several share a type and a swap would compile.
     */
    public StockFragmentTradeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgScroll
        , android.view.View line
        , android.widget.LinearLayout llMain
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.RelativeLayout rlSelectLayout
        , android.widget.TextView shaixuan
        , android.view.View stateView
        , android.widget.TextView tvCjj
        , android.widget.TextView tvCjl
        , android.widget.TextView tvTime
        , android.widget.TextView tvXwh
    ) {
        // The last argument is the number of observable fields the superclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgScroll = imgScroll;
        this.line = line;
        this.llMain = llMain;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rlSelectLayout = rlSelectLayout;
        this.shaixuan = shaixuan;
        this.stateView = stateView;
        this.tvCjj = tvCjj;
        this.tvCjl = tvCjl;
        this.tvTime = tvTime;
        this.tvXwh = tvXwh;
    }
    /**
     * The subclass decides whether setting this value schedules a rebind.
     */
    public abstract void setIsNight(java.lang.Boolean IsNight);
}
