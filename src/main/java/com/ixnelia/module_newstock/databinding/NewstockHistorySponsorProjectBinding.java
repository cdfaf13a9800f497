package com.ixnelia.module_newstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/newstock_history_sponsor_project, a sponsor's (underwriter's, investor's...) history
 * projects, with the one-letter names the page reads, in the order its first-commit Impl hands the
 * views over: a top divider, b empty view, c search field, d footer, e name title, f root, g market
 * prompt, h search icon, i search bar, j the share picture's list header, k the header's scroller, l
 * intro, m list, n summary figures, o summary card, p rank box, q grey-market box, r page, s header
 * titles, t title bar, u rank, v rank label, w VIP tip, x grey-market rise, y companies, z name, A
 * first-day rise, B update time.
 */
public abstract class NewstockHistorySponsorProjectBinding extends ViewDataBinding {
    public final android.view.View a;
    public final android.view.View b;
    public final android.widget.EditText c;
    public final android.widget.LinearLayout d;
    public final android.widget.TextView e;
    public final android.widget.RelativeLayout f;
    public final android.view.View g;
    public final android.widget.ImageView h;
    public final android.widget.LinearLayout i;
    public final com.ixnelia.module_newstock.databinding.NewstockHistorySponsorShareListHeaderBinding j;
    public final com.ixnelia.module_newstock.view.MyCHScrollView3 k;
    public final android.widget.TextView l;
    public final com.pulltorefresh.library.PullToRefreshListView m;
    public final android.widget.LinearLayout n;
    public final android.widget.RelativeLayout o;
    public final android.widget.RelativeLayout p;
    public final android.widget.RelativeLayout q;
    public final android.widget.LinearLayout r;
    public final com.velverio.market.databinding.NewstockHistorySponsorHeadBinding s;
    public final com.evdevan.comm.view.TopTitleView t;
    public final android.widget.TextView u;
    public final android.widget.TextView v;
    public final android.widget.TextView w;
    public final android.widget.TextView x;
    public final android.widget.TextView y;
    public final android.widget.TextView z;
    public final android.widget.TextView A;
    public final android.widget.TextView B;

    protected boolean mIsNight;

    protected NewstockHistorySponsorProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View a,
            android.view.View b,
            android.widget.EditText c,
            android.widget.LinearLayout d,
            android.widget.TextView e,
            android.widget.RelativeLayout f,
            android.view.View g,
            android.widget.ImageView h,
            android.widget.LinearLayout i,
            com.ixnelia.module_newstock.databinding.NewstockHistorySponsorShareListHeaderBinding j,
            com.ixnelia.module_newstock.view.MyCHScrollView3 k,
            android.widget.TextView l,
            com.pulltorefresh.library.PullToRefreshListView m,
            android.widget.LinearLayout n,
            android.widget.RelativeLayout o,
            android.widget.RelativeLayout p,
            android.widget.RelativeLayout q,
            android.widget.LinearLayout r,
            com.velverio.market.databinding.NewstockHistorySponsorHeadBinding s,
            com.evdevan.comm.view.TopTitleView t,
            android.widget.TextView u,
            android.widget.TextView v,
            android.widget.TextView w,
            android.widget.TextView x,
            android.widget.TextView y,
            android.widget.TextView z,
            android.widget.TextView A,
            android.widget.TextView B) {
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
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
    }

    public abstract void setIsNight(boolean isNight);

    public boolean getIsNight() {
        return mIsNight;
    }

    public static NewstockHistorySponsorProjectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<NewstockHistorySponsorProjectBinding>inflateInternal(inflater, com.ixnelia.module_newstock.R.layout.newstock_history_sponsor_project, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
