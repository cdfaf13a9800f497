/*
 * Holds the views of a statements table page: the header row as its own nested binding, a bottom
 * radio group with three date buttons, a refreshable RecyclerView and a loading and empty layer.
 * Six of these views also carry the name the fragment uses. The class has no inflate or bind
 * helper, so an instance has to come through DataBindingUtil with the layout id or from a
 * subclass, which also implements setIsNight.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_finance_fragment_new_detail_list2 (a statements table of the finance
 * detail page), as StockFinanceFragmentNewDetailList2BindingImpl fills it; the table's fragment
 * (StockFinanceNewDetailListNoScrollFragment) names the same views otherwise, carried as second
 * fields.
 */
public abstract class StockFinanceFragmentNewDetailList2Binding extends ViewDataBinding {
    /**
     * A child binding for the included header row, so its views are reached as header.ivLeft and
     * the like, not as fields of this class.
     */
    public final com.ixnelia.quotes.databinding.StockFinanceDetailNewListItemHeaderBinding header;
    public final android.view.View divider;
    public final com.evdevan.comm.base.BaseLoadingEmptyView loadingView;
    public final android.widget.RadioButton leftButton;
    public final android.widget.RadioButton rightButton;
    public final android.widget.RadioButton middleButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.RadioGroup rgBottomDate;
    public final android.widget.RelativeLayout rlBottom;
    /**
     * headerContainer has no second name, unlike rlBottom, which is also listContainer.
     */
    public final android.widget.RelativeLayout headerContainer;
    /** The fragment's names: the empty/loading page, the rows, the all/interim/yearly buttons, the rows' container. */
    public final com.evdevan.comm.base.BaseLoadingEmptyView pageView;
    public final androidx.recyclerview.widget.RecyclerView newList;
    public final android.widget.RadioButton rbAll;
    public final android.widget.RadioButton rbMiddle;
    public final android.widget.RadioButton rbYear;
    public final android.widget.RelativeLayout listContainer;
    protected java.lang.Boolean isNight;

    /**
     * The buttons arrive left, right, middle. rbYear is mapped from rightButton and rbMiddle from
     * middleButton, so the argument order and the alias order differ, and three RadioButtons in a
     * row would compile in any order.
     */
    protected StockFinanceFragmentNewDetailList2Binding(Object bindingComponent, View root, int localFieldCount, com.ixnelia.quotes.databinding.StockFinanceDetailNewListItemHeaderBinding header, android.view.View divider, com.evdevan.comm.base.BaseLoadingEmptyView loadingView, android.widget.RadioButton leftButton, android.widget.RadioButton rightButton, android.widget.RadioButton middleButton, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, android.widget.RadioGroup rgBottomDate, android.widget.RelativeLayout rlBottom, android.widget.RelativeLayout headerContainer) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.divider = divider;
        this.loadingView = loadingView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.middleButton = middleButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rgBottomDate = rgBottomDate;
        this.rlBottom = rlBottom;
        this.headerContainer = headerContainer;
        // Each alias copies a parameter, so pageView and loadingView are one object and showing a
        // state through either shows it in both.
        this.pageView = loadingView;
        this.newList = recyclerView;
        this.rbAll = leftButton;
        this.rbMiddle = middleButton;
        this.rbYear = rightButton;
        this.listContainer = rlBottom;
    }

    /**
     * Abstract; the subclass decides how the value reaches isNight and the views.
     */
    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        // Null until a value has been stored.
        return isNight;
    }
}
