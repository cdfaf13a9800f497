package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/stock_brief_margin_fragment: a new stock's brief or margin tab on the stock page (StockBriefAndMarginFragment): h the share entry, j the refresh layout, p the pager with the new-stock page, e/o/f the enterprise entry, its text and red dot, i/l the IPO entry and its text, m/k the watchlist add/delete buttons (the letters are the caller's). */
public abstract class StockBriefMarginFragmentBinding extends ViewDataBinding {
    public final android.widget.RelativeLayout h;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout j;
    public final androidx.viewpager.widget.ViewPager p;
    public final android.widget.LinearLayout e;
    public final android.widget.TextView o;
    public final android.view.View f;
    public final android.widget.LinearLayout i;
    public final android.widget.TextView l;
    public final android.widget.TextView m;
    public final android.widget.TextView k;
    protected java.lang.Boolean mIsNight;

    protected StockBriefMarginFragmentBinding(Object bindingComponent, View root, int localFieldCount, android.widget.RelativeLayout h, com.scwang.smartrefresh.layout.SmartRefreshLayout j, androidx.viewpager.widget.ViewPager p, android.widget.LinearLayout e, android.widget.TextView o, android.view.View f, android.widget.LinearLayout i, android.widget.TextView l, android.widget.TextView m, android.widget.TextView k) {
        super(bindingComponent, root, localFieldCount);
        this.h = h;
        this.j = j;
        this.p = p;
        this.e = e;
        this.o = o;
        this.f = f;
        this.i = i;
        this.l = l;
        this.m = m;
        this.k = k;
    }

    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    public static StockBriefMarginFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.stock_brief_margin_fragment, root, attachToRoot);
    }

    public static StockBriefMarginFragmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
