/*
 * Abstract data-binding class for the funds flow kline card. Its constructor takes 43 views and
 * stores each in a public final field. They include a FundFlowKlineView, a RadioGroup and four
 * RadioButtons, twenty TextViews, five plain Views and nine LinearLayouts. A subclass supplies the
 * views and implements setIsNight. This class declares no inflate or bind methods and no
 * getIsNight, so an instance has to come from DataBindingUtil or from the subclass itself.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/market_funds_flow_kline: the connect lists' fund flow chart card (FundsFlowKlineViewHolder1).
 * Fields in the Impl's constructor order, named as the callers call them (a, b, ...).
 */
public abstract class MarketFundsFlowKlineBinding extends ViewDataBinding {
    /**
     * The slot numbers jump around, for example a from 24 and q from 1. Adding a view to the
     * layout therefore means updating both the slot noted here and the matching argument position
     * in the subclass.
     */
    public final android.widget.LinearLayout a; // slot 24
    public final android.widget.ImageView b; // slot 28
    public final androidx.constraintlayout.widget.ConstraintLayout c; // slot 14
    public final android.widget.TextView d; // slot 25
    public final android.widget.LinearLayout e; // slot 18
    public final com.ixnelia.quotes.quotes.view.fundflow.FundFlowKlineView f; // slot 27
    public final android.widget.TextView g; // slot 31
    public final android.widget.TextView h; // slot 34
    public final android.widget.TextView i; // slot 37
    public final android.widget.TextView j; // slot 40
    public final android.widget.TextView k; // slot 43
    public final android.view.View l; // slot 30
    public final android.view.View m; // slot 33
    public final android.view.View n; // slot 36
    public final android.view.View o; // slot 39
    public final android.view.View p; // slot 42
    public final android.widget.LinearLayout q; // slot 1
    public final android.widget.LinearLayout r; // slot 29
    public final android.widget.LinearLayout s; // slot 32
    public final android.widget.LinearLayout t; // slot 35
    public final android.widget.LinearLayout u; // slot 38
    public final android.widget.LinearLayout v; // slot 41
    public final android.widget.LinearLayout w; // slot 15
    public final android.widget.RadioButton x; // slot 20
    public final android.widget.RadioButton y; // slot 23
    public final android.widget.RadioButton z; // slot 21
    public final android.widget.RadioButton A; // slot 22
    public final android.widget.RadioGroup B; // slot 19
    public final com.velverio.market.view.shadow.ShadowLayout C; // slot 17
    public final android.widget.TextView D; // slot 9
    public final android.widget.TextView E; // slot 10
    public final android.widget.TextView F; // slot 6
    public final android.widget.TextView G; // slot 7
    public final android.widget.TextView H; // slot 12
    public final android.widget.TextView I; // slot 13
    public final android.widget.TextView J; // slot 3
    public final android.widget.TextView K; // slot 8
    public final android.widget.TextView L; // slot 5
    public final android.widget.TextView M; // slot 11
    public final android.widget.TextView N; // slot 4
    public final android.widget.TextView O; // slot 16
    public final android.widget.TextView P; // slot 2
    public final android.widget.TextView Q; // slot 26
    /**
     * A boxed Boolean with no getter in this class. It is null until setIsNight stores a value,
     * and nothing shown here reads it.
     */
    protected Boolean mIsNight;

    /**
     * Many of the 43 parameters share a type, and the twenty TextViews and five plain Views are
     * told apart only by position. A misordered argument therefore compiles and binds the wrong
     * view.
     */
    protected MarketFundsFlowKlineBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout a, android.widget.ImageView b, androidx.constraintlayout.widget.ConstraintLayout c, android.widget.TextView d, android.widget.LinearLayout e, com.ixnelia.quotes.quotes.view.fundflow.FundFlowKlineView f, android.widget.TextView g, android.widget.TextView h, android.widget.TextView i, android.widget.TextView j, android.widget.TextView k, android.view.View l, android.view.View m, android.view.View n, android.view.View o, android.view.View p, android.widget.LinearLayout q, android.widget.LinearLayout r, android.widget.LinearLayout s, android.widget.LinearLayout t, android.widget.LinearLayout u, android.widget.LinearLayout v, android.widget.LinearLayout w, android.widget.RadioButton x, android.widget.RadioButton y, android.widget.RadioButton z, android.widget.RadioButton A, android.widget.RadioGroup B, com.velverio.market.view.shadow.ShadowLayout C, android.widget.TextView D, android.widget.TextView E, android.widget.TextView F, android.widget.TextView G, android.widget.TextView H, android.widget.TextView I, android.widget.TextView J, android.widget.TextView K, android.widget.TextView L, android.widget.TextView M, android.widget.TextView N, android.widget.TextView O, android.widget.TextView P, android.widget.TextView Q) {
        // localFieldCount is handed to ViewDataBinding, which sizes its listeners for observed
        // fields by it.
        super(bindingComponent, root, localFieldCount);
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
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.H = H;
        this.I = I;
        this.J = J;
        this.K = K;
        this.L = L;
        this.M = M;
        this.N = N;
        this.O = O;
        this.P = P;
        this.Q = Q;
    }

    /**
     * Takes a boxed Boolean, so null is accepted; what a null does is left to the subclass.
     */
    public abstract void setIsNight(Boolean isNight);
}
