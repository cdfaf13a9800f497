package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/northsouth_stock_activity_detail (no first-commit Impl): the Stock Connect holdings page (NorthSouthStockAnalysisDetailActivity): the title bar (x), the price head (w), the pull-to-refresh (v) around the update time (I), the close/cost price tabs (s with its text u and line N, q with c and L), the rise/fall marks (P, O), the chart (a) with its long-press box (n: B date, F stake, G shares, K net in, H close, J change, D cost), the link to the Connect holdings ranking (E, h) and the day list (l); fields under the page's (decompiled) names.
 */
public abstract class NorthsouthStockActivityDetailBinding extends ViewDataBinding {
    public final com.evdevan.comm.view.TopTitleView x;
    public final com.velverio.market.module.quotes.view.StockTopPriceView w;
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout v;
    public final android.widget.TextView I;
    public final android.widget.LinearLayout s;
    public final android.widget.TextView u;
    public final android.view.View N;
    public final android.widget.LinearLayout q;
    public final android.widget.TextView c;
    public final android.view.View L;
    public final android.view.View P;
    public final android.view.View O;
    public final com.ixnelia.quotes.stock.view.StockLineBarView2 a;
    public final android.widget.LinearLayout n;
    public final android.widget.TextView B;
    public final android.widget.TextView F;
    public final android.widget.TextView G;
    public final android.widget.TextView K;
    public final android.widget.TextView H;
    public final android.widget.TextView J;
    public final android.widget.TextView D;
    public final android.widget.TextView E;
    public final android.widget.ImageView h;
    public final androidx.recyclerview.widget.RecyclerView l;

    protected Boolean mIsNight;

    protected NorthsouthStockActivityDetailBinding(Object bindingComponent, View root, int localFieldCount,
            com.evdevan.comm.view.TopTitleView x,
            com.velverio.market.module.quotes.view.StockTopPriceView w,
            com.scwang.smartrefresh.layout.SmartRefreshLayout v,
            android.widget.TextView I,
            android.widget.LinearLayout s,
            android.widget.TextView u,
            android.view.View N,
            android.widget.LinearLayout q,
            android.widget.TextView c,
            android.view.View L,
            android.view.View P,
            android.view.View O,
            com.ixnelia.quotes.stock.view.StockLineBarView2 a,
            android.widget.LinearLayout n,
            android.widget.TextView B,
            android.widget.TextView F,
            android.widget.TextView G,
            android.widget.TextView K,
            android.widget.TextView H,
            android.widget.TextView J,
            android.widget.TextView D,
            android.widget.TextView E,
            android.widget.ImageView h,
            androidx.recyclerview.widget.RecyclerView l) {
        super(bindingComponent, root, localFieldCount);
        this.x = x;
        this.w = w;
        this.v = v;
        this.I = I;
        this.s = s;
        this.u = u;
        this.N = N;
        this.q = q;
        this.c = c;
        this.L = L;
        this.P = P;
        this.O = O;
        this.a = a;
        this.n = n;
        this.B = B;
        this.F = F;
        this.G = G;
        this.K = K;
        this.H = H;
        this.J = J;
        this.D = D;
        this.E = E;
        this.h = h;
        this.l = l;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);

    @NonNull
    public static NorthsouthStockActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.northsouth_stock_activity_detail, root, attachToRoot);
    }

    @NonNull
    public static NorthsouthStockActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.northsouth_stock_activity_detail, null, false);
    }

    public static NorthsouthStockActivityDetailBinding bind(@NonNull View view) {
        return (NorthsouthStockActivityDetailBinding) DataBindingUtil.bind(view);
    }
}
