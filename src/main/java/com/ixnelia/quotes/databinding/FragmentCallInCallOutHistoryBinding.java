/*
 * Holds forty-three views of the call-in/call-out history page as final fields named a through z
 * and then A through Q. Each is copied from the constructor parameter of the same name. The
 * constructor's argument order is the contract with whoever builds the binding. The views are
 * grouped by type, and many neighbours share a type, so a shifted argument still compiles but puts
 * a view under the wrong letter. The night flag is the only mutable state and is left to
 * subclasses through setIsNight.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_call_in_call_out_history: the connect switch, the update/notice header, the all/called-out switch, two sortable title rows and two pool lists (all, called out) with their refresh layouts, and the empty state. The views are named by letter in the order of the Impl's constructor, as the fragment reads them.
 */
public abstract class FragmentCallInCallOutHistoryBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RadioGroup a;
    /**
     * b through i are the eight ImageViews, declared in the same order as their parameters.
     */
    @NonNull
    public final android.widget.ImageView b;
    @NonNull
    public final android.widget.ImageView c;
    @NonNull
    public final android.widget.ImageView d;
    @NonNull
    public final android.widget.ImageView e;
    @NonNull
    public final android.widget.ImageView f;
    @NonNull
    public final android.widget.ImageView g;
    @NonNull
    public final android.widget.ImageView h;
    @NonNull
    public final android.widget.ImageView i;
    /**
     * j, k and l are typed only as View, so callers get no widget methods on them without a cast.
     */
    @NonNull
    public final android.view.View j;
    @NonNull
    public final android.view.View k;
    @NonNull
    public final android.view.View l;
    @NonNull
    public final android.widget.LinearLayout m;
    @NonNull
    public final android.widget.LinearLayout n;
    @NonNull
    public final android.widget.LinearLayout o;
    @NonNull
    public final android.widget.RadioButton p;
    @NonNull
    public final android.widget.RadioButton q;
    @NonNull
    public final android.widget.RadioButton r;
    @NonNull
    public final android.widget.RadioButton s;
    /**
     * t is the second RadioGroup besides a, and the four RadioButtons p through s come just before
     * it.
     */
    @NonNull
    public final android.widget.RadioGroup t;
    /**
     * The ten RelativeLayouts span the break from lowercase to uppercase: u, v, w, x, y, z, A, B,
     * C, D.
     */
    @NonNull
    public final android.widget.RelativeLayout u;
    @NonNull
    public final android.widget.RelativeLayout v;
    @NonNull
    public final android.widget.RelativeLayout w;
    @NonNull
    public final android.widget.RelativeLayout x;
    @NonNull
    public final android.widget.RelativeLayout y;
    @NonNull
    public final android.widget.RelativeLayout z;
    @NonNull
    public final android.widget.RelativeLayout A;
    @NonNull
    public final android.widget.RelativeLayout B;
    @NonNull
    public final android.widget.RelativeLayout C;
    @NonNull
    public final android.widget.RelativeLayout D;
    /**
     * E and F are the only RecyclerViews, and G and H the only refresh layouts, in this binding.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView E;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView F;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout G;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout H;
    @NonNull
    public final android.widget.TextView I;
    @NonNull
    public final android.widget.TextView J;
    @NonNull
    public final android.widget.TextView K;
    @NonNull
    public final android.widget.TextView L;
    @NonNull
    public final android.widget.TextView M;
    @NonNull
    public final android.widget.TextView N;
    @NonNull
    public final android.widget.TextView O;
    @NonNull
    public final android.widget.TextView P;
    @NonNull
    public final android.widget.TextView Q;

    /**
     * Nullable and unset until setIsNight runs, so reading it needs a null check before unboxing.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * by it. The view parameters follow in field order, a to Q.
     */
    protected FragmentCallInCallOutHistoryBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.RadioGroup a,
            android.widget.ImageView b,
            android.widget.ImageView c,
            android.widget.ImageView d,
            android.widget.ImageView e,
            android.widget.ImageView f,
            android.widget.ImageView g,
            android.widget.ImageView h,
            android.widget.ImageView i,
            android.view.View j,
            android.view.View k,
            android.view.View l,
            android.widget.LinearLayout m,
            android.widget.LinearLayout n,
            android.widget.LinearLayout o,
            android.widget.RadioButton p,
            android.widget.RadioButton q,
            android.widget.RadioButton r,
            android.widget.RadioButton s,
            android.widget.RadioGroup t,
            android.widget.RelativeLayout u,
            android.widget.RelativeLayout v,
            android.widget.RelativeLayout w,
            android.widget.RelativeLayout x,
            android.widget.RelativeLayout y,
            android.widget.RelativeLayout z,
            android.widget.RelativeLayout A,
            android.widget.RelativeLayout B,
            android.widget.RelativeLayout C,
            android.widget.RelativeLayout D,
            androidx.recyclerview.widget.RecyclerView E,
            androidx.recyclerview.widget.RecyclerView F,
            com.scwang.smartrefresh.layout.SmartRefreshLayout G,
            com.scwang.smartrefresh.layout.SmartRefreshLayout H,
            android.widget.TextView I,
            android.widget.TextView J,
            android.widget.TextView K,
            android.widget.TextView L,
            android.widget.TextView M,
            android.widget.TextView N,
            android.widget.TextView O,
            android.widget.TextView P,
            android.widget.TextView Q) {
        // The superclass must be built first. Each of the forty-three assignments that follow sets
        // one final field exactly once, as Java requires.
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
     * Each subclass decides whether storing the flag also refreshes the views.
     */
    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);
}
