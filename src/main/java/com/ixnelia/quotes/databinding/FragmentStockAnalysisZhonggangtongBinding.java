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
 * Binding of layout/fragment_stock_analysis_zhonggangtong (no first-commit Impl): a Stock Connect holdings panel (unnamed.StockAnalysisTabPanel): the head shot for sharing (r: the title D with the note g and share h icons, the update time I, the Connect note q), the close/cost price tabs (u with its text w and line N, s with c and L), the chart (a) with its rise/fall marks (P, O) and long-press box (o: B date, F stake, G shares, K net in, H close, J change, E cost), the detail links (b, f, x), the holdings list (m) and the net flow section's stub (l); fields under the panel's (decompiled) names.
 */
public abstract class FragmentStockAnalysisZhonggangtongBinding extends ViewDataBinding {
    public final android.widget.LinearLayout r;
    public final android.widget.TextView D;
    public final android.widget.ImageView g;
    public final android.widget.ImageView h;
    public final android.widget.TextView I;
    public final android.widget.TextView q;
    public final android.widget.LinearLayout u;
    public final android.widget.TextView w;
    public final android.view.View N;
    public final android.widget.LinearLayout s;
    public final android.widget.TextView c;
    public final android.view.View L;
    public final android.view.View P;
    public final android.view.View O;
    public final com.ixnelia.quotes.stock.view.StockLineBarView2 a;
    public final android.widget.LinearLayout o;
    public final android.widget.TextView B;
    public final android.widget.TextView F;
    public final android.widget.TextView G;
    public final android.widget.TextView K;
    public final android.widget.TextView H;
    public final android.widget.TextView J;
    public final android.widget.TextView E;
    public final android.widget.LinearLayout x;
    public final android.widget.TextView b;
    public final android.widget.ImageView f;
    public final androidx.recyclerview.widget.RecyclerView m;
    public final androidx.databinding.ViewStubProxy l;

    protected Boolean mIsNight;

    protected FragmentStockAnalysisZhonggangtongBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.LinearLayout r,
            android.widget.TextView D,
            android.widget.ImageView g,
            android.widget.ImageView h,
            android.widget.TextView I,
            android.widget.TextView q,
            android.widget.LinearLayout u,
            android.widget.TextView w,
            android.view.View N,
            android.widget.LinearLayout s,
            android.widget.TextView c,
            android.view.View L,
            android.view.View P,
            android.view.View O,
            com.ixnelia.quotes.stock.view.StockLineBarView2 a,
            android.widget.LinearLayout o,
            android.widget.TextView B,
            android.widget.TextView F,
            android.widget.TextView G,
            android.widget.TextView K,
            android.widget.TextView H,
            android.widget.TextView J,
            android.widget.TextView E,
            android.widget.LinearLayout x,
            android.widget.TextView b,
            android.widget.ImageView f,
            androidx.recyclerview.widget.RecyclerView m,
            androidx.databinding.ViewStubProxy l) {
        super(bindingComponent, root, localFieldCount);
        this.r = r;
        this.D = D;
        this.g = g;
        this.h = h;
        this.I = I;
        this.q = q;
        this.u = u;
        this.w = w;
        this.N = N;
        this.s = s;
        this.c = c;
        this.L = L;
        this.P = P;
        this.O = O;
        this.a = a;
        this.o = o;
        this.B = B;
        this.F = F;
        this.G = G;
        this.K = K;
        this.H = H;
        this.J = J;
        this.E = E;
        this.x = x;
        this.b = b;
        this.f = f;
        this.m = m;
        this.l = l;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);

    @NonNull
    public static FragmentStockAnalysisZhonggangtongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_stock_analysis_zhonggangtong, root, attachToRoot);
    }

    @NonNull
    public static FragmentStockAnalysisZhonggangtongBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_stock_analysis_zhonggangtong, null, false);
    }

    public static FragmentStockAnalysisZhonggangtongBinding bind(@NonNull View view) {
        return (FragmentStockAnalysisZhonggangtongBinding) DataBindingUtil.bind(view);
    }
}
