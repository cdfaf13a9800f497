/*
 * Holds fifteen views of the broker holdings detail page as public final fields, set once through
 * the protected constructor, and declares setIsNight for a subclass to implement. The field names
 * are the ones the page reaches the views by. They need not match the layout ids, because the
 * subclass maps each id to a constructor slot itself.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_broker_item_data_detail (no first-commit Impl): the brokers' holdings
 * page, views under the names BrokerItemDataDetailActivity calls them by.
 */
public abstract class ActivityBrokerItemDataDetailBinding extends ViewDataBinding {
    public final com.evdevan.comm.view.TopTitleView titleBar;
    public final com.velverio.market.module.quotes.view.StockTopPriceView stockPriceLayout;
    public final android.widget.LinearLayout query;
    public final android.widget.RadioGroup rbGroup;
    /**
     * The five radio buttons follow rbGroup in constructor order and come before the five text
     * views; since they share a type, swapping two of them still compiles but binds the wrong
     * button.
     */
    public final android.widget.RadioButton rbchigubilijin1ri;
    public final android.widget.RadioButton rbchigubilijin1zhou;
    public final android.widget.RadioButton rbchigubilijin1yue;
    public final android.widget.RadioButton rbchigubilijin1ji;
    public final android.widget.RadioButton rbchigubilijin1nian;
    /**
     * These are five TextViews in a row, so only their order in the constructor call keeps each
     * field on its own view.
     */
    public final android.widget.TextView gengxinshijian;
    public final android.widget.TextView jingjishangchiguzongbili;
    public final android.widget.TextView chigubili;
    public final android.widget.TextView chibubili;
    public final android.widget.TextView bilibiaodong;
    public final com.pulltorefresh.library.PullToRefreshListView recyclerView;

    protected Boolean mIsNight;

    /**
     * Takes the views in the field order above; localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ActivityBrokerItemDataDetailBinding(Object bindingComponent, View root, int localFieldCount,
            com.evdevan.comm.view.TopTitleView titleBar,
            com.velverio.market.module.quotes.view.StockTopPriceView stockPriceLayout,
            android.widget.LinearLayout query,
            android.widget.RadioGroup rbGroup,
            android.widget.RadioButton rbchigubilijin1ri,
            android.widget.RadioButton rbchigubilijin1zhou,
            android.widget.RadioButton rbchigubilijin1yue,
            android.widget.RadioButton rbchigubilijin1ji,
            android.widget.RadioButton rbchigubilijin1nian,
            android.widget.TextView gengxinshijian,
            android.widget.TextView jingjishangchiguzongbili,
            android.widget.TextView chigubili,
            android.widget.TextView chibubili,
            android.widget.TextView bilibiaodong,
            com.pulltorefresh.library.PullToRefreshListView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.stockPriceLayout = stockPriceLayout;
        this.query = query;
        this.rbGroup = rbGroup;
        this.rbchigubilijin1ri = rbchigubilijin1ri;
        this.rbchigubilijin1zhou = rbchigubilijin1zhou;
        this.rbchigubilijin1yue = rbchigubilijin1yue;
        this.rbchigubilijin1ji = rbchigubilijin1ji;
        this.rbchigubilijin1nian = rbchigubilijin1nian;
        this.gengxinshijian = gengxinshijian;
        this.jingjishangchiguzongbili = jingjishangchiguzongbili;
        this.chigubili = chigubili;
        this.chibubili = chibubili;
        this.bilibiaodong = bilibiaodong;
        this.recyclerView = recyclerView;
    }

    /**
     * Left to a subclass, which alone decides whether the flag changes any view.
     */
    public abstract void setIsNight(Boolean isNight);
}
