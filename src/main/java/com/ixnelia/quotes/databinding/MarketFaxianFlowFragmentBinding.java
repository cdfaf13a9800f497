/*
 * Typed, final handles on the views of one flow tab of the discovery page. The tab has two radio
 * groups with seven buttons, a title row, column titles, update and time texts, a refresh layout
 * around the list, and a loading/empty frame. The fields follow the constructor's parameter order,
 * not the slot numbers noted beside them. The class's only behaviour is setIsNight, which the
 * concrete binding implements, and it declares no inflate or bind helper of its own.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/market_faxian_flow_fragment: a tab of the connect discovery page
 * (MarketFaXianFlowFragment): the link and span choices, the date, the column titles and the list.
 * Fields in the Impl's constructor order, named as the page calls them; the two titles the page
 * does not touch keep the Impl's names.
 */
public abstract class MarketFaxianFlowFragmentBinding extends ViewDataBinding {
    public final android.widget.RadioGroup rgNorthSouth; // slot 18, common_radio_group
    public final com.evdevan.comm.base.BaseLoadingEmptyView statusLayout; // slot 24, emptyFrameView
    public final android.widget.ImageView ivIconTip; // slot 16
    public final android.widget.RelativeLayout llRight; // slot 21
    public final android.widget.RadioButton rbAll; // slot 1
    /**
     * The date buttons are declared as 1, 20, 5, 60, matching the constructor order. That order is
     * neither numeric nor by slot (4, 6, 5, 7), so code that walks them in field order does not
     * visit them by span length.
     */
    public final android.widget.RadioButton rbDate1; // slot 4
    public final android.widget.RadioButton rbDate20; // slot 6
    public final android.widget.RadioButton rbDate5; // slot 5
    public final android.widget.RadioButton rbDate60; // slot 7
    public final android.widget.RadioButton rbLeft; // slot 2
    public final android.widget.RadioButton rbRight; // slot 3
    public final androidx.recyclerview.widget.RecyclerView recyclerView; // slot 23, recycler_yidong
    /**
     * This SmartRefreshLayout comes from com.scwang.smart.refresh.layout, while
     * MarketChangeActivityBinding uses com.scwang.smartrefresh.layout. These are different Java
     * types, and one cannot be assigned to the other.
     */
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout; // slot 22
    public final android.widget.RadioGroup rgDate; // slot 19
    public final android.widget.RelativeLayout rlTitle; // slot 20
    public final android.widget.TextView tvSelectTime; // slot 9
    public final android.widget.TextView tvTitleCount; // slot 12
    public final android.widget.TextView tvTitleFund; // slot 13
    public final android.widget.TextView tvColumnFirst; // slot 11
    public final android.widget.TextView tvTitle; // slot 8
    public final android.widget.TextView tvColumnFourth; // slot 14
    public final android.widget.TextView tvUpdateTime; // slot 15
    /**
     * Boxed, so it is null until setIsNight runs.
     */
    protected Boolean mIsNight;

    /**
     * The twenty-two views arrive in runs of the same type: rbAll to rbRight are seven
     * RadioButtons, and tvSelectTime to tvUpdateTime are seven TextViews. Within a run, a wrong
     * argument order still compiles and silently binds each field to a neighbouring view.
     */
    protected MarketFaxianFlowFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.RadioGroup rgNorthSouth, com.evdevan.comm.base.BaseLoadingEmptyView statusLayout,
            android.widget.ImageView ivIconTip, android.widget.RelativeLayout llRight, android.widget.RadioButton rbAll,
            android.widget.RadioButton rbDate1, android.widget.RadioButton rbDate20, android.widget.RadioButton rbDate5,
            android.widget.RadioButton rbDate60, android.widget.RadioButton rbLeft, android.widget.RadioButton rbRight,
            androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
            android.widget.RadioGroup rgDate, android.widget.RelativeLayout rlTitle, android.widget.TextView tvSelectTime,
            android.widget.TextView tvTitleCount, android.widget.TextView tvTitleFund, android.widget.TextView tvColumnFirst,
            android.widget.TextView tvTitle, android.widget.TextView tvColumnFourth, android.widget.TextView tvUpdateTime) {
        super(bindingComponent, root, localFieldCount);
        this.rgNorthSouth = rgNorthSouth;
        this.statusLayout = statusLayout;
        this.ivIconTip = ivIconTip;
        this.llRight = llRight;
        this.rbAll = rbAll;
        this.rbDate1 = rbDate1;
        this.rbDate20 = rbDate20;
        this.rbDate5 = rbDate5;
        this.rbDate60 = rbDate60;
        this.rbLeft = rbLeft;
        this.rbRight = rbRight;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rgDate = rgDate;
        this.rlTitle = rlTitle;
        this.tvSelectTime = tvSelectTime;
        this.tvTitleCount = tvTitleCount;
        this.tvTitleFund = tvTitleFund;
        this.tvColumnFirst = tvColumnFirst;
        this.tvTitle = tvTitle;
        this.tvColumnFourth = tvColumnFourth;
        this.tvUpdateTime = tvUpdateTime;
    }

    /**
     * Implemented by the concrete binding; a null argument leaves the flag unset.
     */
    public abstract void setIsNight(Boolean isNight);
}
