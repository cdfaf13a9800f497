/*
 * Typed binding for layout stock_ccyd_activity, holding eleven views as single-letter public final
 * fields and one Boolean variable, isNight, that a generated subclass applies.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout/stock_ccyd_activity (the holding moves page; the page names its views by letter). */
public abstract class StockCcydActivityBinding extends ViewDataBinding {
    public final com.evdevan.comm.base.BaseEmptyFrameView a;
    public final android.widget.ImageView b;
    public final android.widget.LinearLayout c;
    public final androidx.recyclerview.widget.RecyclerView d;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout e;
    public final android.widget.TextView f;
    public final com.velverio.market.module.quotes.view.StockTopPriceView g;
    public final com.evdevan.comm.view.TopTitleView j;
    public final android.widget.LinearLayout k;
    public final android.widget.TextView l;
    public final android.widget.TextView m;
    /**
     * Null until the subclass setter stores a value; getIsNight returns it without unboxing.
     */
    protected java.lang.Boolean mIsNight;

    /**
     * Each view argument is stored in the field of the same letter; localFieldCount tells the base
     * class how many observable fields the subclass watches.
     */
    protected StockCcydActivityBinding(Object bindingComponent, View root, int localFieldCount, com.evdevan.comm.base.BaseEmptyFrameView a, android.widget.ImageView b, android.widget.LinearLayout c, androidx.recyclerview.widget.RecyclerView d, com.scwang.smartrefresh.layout.SmartRefreshLayout e, android.widget.TextView f, com.velverio.market.module.quotes.view.StockTopPriceView g, com.evdevan.comm.view.TopTitleView j, android.widget.LinearLayout k, android.widget.TextView l, android.widget.TextView m) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
    }

    /**
     * Abstract so the subclass decides how the value reaches the views and when to rebind.
     */
    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }
}
