package com.solvanix.crypto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of crypto_fragment_money_flow (the crypto money-flow page), in the order
 * CryptoFragmentMoneyFlowBindingImpl hands the views over, under the short names
 * CryptoMoneyFlowFragment calls them (a bars, b trend line, c pie, d period tabs, k list, l the
 * shared section, n the no-data text, o/p/r the share texts, v the data-source tip); the Impl skins
 * the same views under its own names (the six period tabs as bgView1-6 in tab order, the section
 * titles, share texts, subtitle, label, hint and tip).
 */
public abstract class CryptoFragmentMoneyFlowBinding extends ViewDataBinding {
    public final com.github.mikephil.charting.charts.BarChart a;
    public final com.solvanix.crypto.view.ReportPointMarkerLineChart b;
    public final com.velverio.market.view.piechart.PieChartWithListView c;
    public final android.widget.RadioGroup d;
    public final android.widget.RadioButton e;
    public final android.widget.RadioButton f;
    public final android.widget.RadioButton g;
    public final android.widget.RadioButton h;
    public final android.widget.RadioButton i;
    public final android.widget.RadioButton j;
    public final androidx.recyclerview.widget.RecyclerView k;
    public final android.widget.RelativeLayout l;
    public final android.widget.TextView m;
    public final android.widget.TextView n;
    public final android.widget.TextView o;
    public final android.widget.TextView p;
    public final android.widget.TextView q;
    public final android.widget.TextView r;
    public final android.widget.TextView s;
    public final android.widget.TextView t;
    public final android.widget.TextView u;
    public final android.widget.TextView v;

    public final View contentLayout;
    public final android.widget.RadioButton bgView1;
    public final android.widget.RadioButton bgView2;
    public final android.widget.RadioButton bgView3;
    public final android.widget.RadioButton bgView4;
    public final android.widget.RadioButton bgView5;
    public final android.widget.RadioButton bgView6;
    public final android.widget.TextView tvTip;
    public final android.widget.TextView tvShare1;
    public final android.widget.TextView tvHint;
    public final android.widget.TextView tvTitle1;
    public final android.widget.TextView tvShare2;
    public final android.widget.TextView tvTitle2;
    public final android.widget.TextView tvSubtitle;
    public final android.widget.TextView tvTitle3;
    public final android.widget.TextView tvLabel;
    public final android.widget.TextView tvShare3;

    protected Boolean mIsNight;

    protected CryptoFragmentMoneyFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.github.mikephil.charting.charts.BarChart a, com.solvanix.crypto.view.ReportPointMarkerLineChart b,
            com.velverio.market.view.piechart.PieChartWithListView c, android.widget.RadioGroup d,
            android.widget.RadioButton e, android.widget.RadioButton f, android.widget.RadioButton g,
            android.widget.RadioButton h, android.widget.RadioButton i, android.widget.RadioButton j,
            androidx.recyclerview.widget.RecyclerView k, android.widget.RelativeLayout l, android.widget.TextView m,
            android.widget.TextView n, android.widget.TextView o, android.widget.TextView p, android.widget.TextView q,
            android.widget.TextView r, android.widget.TextView s, android.widget.TextView t, android.widget.TextView u,
            android.widget.TextView v) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        // The Impl's names, slot by slot: the tabs are slots 3-8 (e, i, f, h, j, g), the texts
        // slots 1, 2 and 10-17.
        this.contentLayout = c;
        this.bgView1 = e;
        this.bgView2 = i;
        this.bgView3 = f;
        this.bgView4 = h;
        this.bgView5 = j;
        this.bgView6 = g;
        this.tvTip = v;
        this.tvShare1 = r;
        this.tvHint = n;
        this.tvTitle1 = t;
        this.tvShare2 = p;
        this.tvTitle2 = u;
        this.tvSubtitle = m;
        this.tvTitle3 = q;
        this.tvLabel = s;
        this.tvShare3 = o;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);
}
