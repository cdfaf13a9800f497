/*
 * Declares the binding for layout/ark_chart_view_layout as 48 final views passed in through one
 * constructor, plus three flags. The constructor assigns the arguments to the fields in the order
 * they are declared, so whoever builds it must supply views in exactly that order. Three static
 * factories give callers a binding: two inflate the layout and one wraps an already inflated view.
 * Each factory resolves the concrete subclass through DataBindingUtil by layout id. isNight and
 * isEnglish are set through abstract setters, while the loading flag is stored directly.
 */
package com.ixnelia.quotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/** Binding of layout/ark_chart_view_layout (the ARK trace chart with its fund strip, long-press box and counts), fields in the order ArkChartViewLayoutBindingImpl hands the views over, under the one-letter names the ARK holder and pages read (a the chart, b the legend icon, p the long-press box, w the fund strip, y..G the buy/sell counts). */
public abstract class ArkChartViewLayoutBinding extends ViewDataBinding {
    /**
     * a is the only StockLineBarView2 here; every other field is a framework view type.
     */
    @NonNull
    public final com.ixnelia.quotes.stock.view.StockLineBarView2 a;
    @NonNull
    public final android.widget.ImageView b;
    @NonNull
    public final android.widget.TextView c;
    @NonNull
    public final android.widget.TextView d;
    @NonNull
    public final android.widget.TextView e;
    @NonNull
    public final android.widget.TextView f;
    /**
     * b and g are the two ImageViews, so a swap between them compiles unnoticed.
     */
    @NonNull
    public final android.widget.ImageView g;
    @NonNull
    public final android.widget.TextView h;
    @NonNull
    public final android.widget.TextView i;
    @NonNull
    public final android.widget.TextView j;
    /**
     * k, l and m are the three LinearLayouts, one after another in the constructor order.
     */
    @NonNull
    public final android.widget.LinearLayout k;
    @NonNull
    public final android.widget.LinearLayout l;
    @NonNull
    public final android.widget.LinearLayout m;
    @NonNull
    public final android.widget.TextView n;
    /**
     * o to v are eight RelativeLayouts in a row, so a slip in order among them still compiles.
     */
    @NonNull
    public final android.widget.RelativeLayout o;
    @NonNull
    public final android.widget.RelativeLayout p;
    @NonNull
    public final android.widget.RelativeLayout q;
    @NonNull
    public final android.widget.RelativeLayout r;
    @NonNull
    public final android.widget.RelativeLayout s;
    @NonNull
    public final android.widget.RelativeLayout t;
    @NonNull
    public final android.widget.RelativeLayout u;
    @NonNull
    public final android.widget.RelativeLayout v;
    /**
     * w is the only RecyclerView.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView w;
    @NonNull
    public final android.widget.TextView x;
    @NonNull
    public final android.widget.TextView y;
    @NonNull
    public final android.widget.TextView z;
    @NonNull
    public final android.widget.TextView A;
    @NonNull
    public final android.widget.TextView B;
    @NonNull
    public final android.widget.TextView C;
    @NonNull
    public final android.widget.TextView D;
    @NonNull
    public final android.widget.TextView E;
    @NonNull
    public final android.widget.TextView F;
    @NonNull
    public final android.widget.TextView G;
    @NonNull
    public final android.widget.TextView H;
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
    /**
     * Q to V are typed as plain View, so any view type compiles in these six positions; order is
     * the only safeguard.
     */
    @NonNull
    public final android.view.View Q;
    @NonNull
    public final android.view.View R;
    @NonNull
    public final android.view.View S;
    @NonNull
    public final android.view.View T;
    @NonNull
    public final android.view.View U;
    @NonNull
    public final android.view.View V;
    /**
     * Primitive, so it starts false until setIsNight is called.
     */
    @Nullable
    protected boolean mIsNight;
    /**
     * Primitive, so it starts false until setIsEnglish is called.
     */
    @Nullable
    protected boolean mIsEnglish;
    /** The loading state the section's binding hands on; the first commit's Impl binds nothing to it. */
    protected boolean mLoading;

    protected ArkChartViewLayoutBinding(Object bindingComponent, View root, int localFieldCount, com.ixnelia.quotes.stock.view.StockLineBarView2 a, android.widget.ImageView b, android.widget.TextView c, android.widget.TextView d, android.widget.TextView e, android.widget.TextView f, android.widget.ImageView g, android.widget.TextView h, android.widget.TextView i, android.widget.TextView j, android.widget.LinearLayout k, android.widget.LinearLayout l, android.widget.LinearLayout m, android.widget.TextView n, android.widget.RelativeLayout o, android.widget.RelativeLayout p, android.widget.RelativeLayout q, android.widget.RelativeLayout r, android.widget.RelativeLayout s, android.widget.RelativeLayout t, android.widget.RelativeLayout u, android.widget.RelativeLayout v, androidx.recyclerview.widget.RecyclerView w, android.widget.TextView x, android.widget.TextView y, android.widget.TextView z, android.widget.TextView A, android.widget.TextView B, android.widget.TextView C, android.widget.TextView D, android.widget.TextView E, android.widget.TextView F, android.widget.TextView G, android.widget.TextView H, android.widget.TextView I, android.widget.TextView J, android.widget.TextView K, android.widget.TextView L, android.widget.TextView M, android.widget.TextView N, android.widget.TextView O, android.widget.TextView P, android.view.View Q, android.view.View R, android.view.View S, android.view.View T, android.view.View U, android.view.View V) {
        // localFieldCount sets how many observable fields the library tracks for rebinding.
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
        this.R = R;
        this.S = S;
        this.T = T;
        this.U = U;
        this.V = V;
    }

    public abstract void setIsNight(boolean isNight);

    public abstract void setIsEnglish(boolean isEnglish);

    /**
     * Concrete, unlike the other two setters: it stores the flag and requests no rebind.
     */
    public void setLoading(boolean loading) {
        mLoading = loading;
    }


    @NonNull
    public static ArkChartViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class registered for this layout id. When attachToRoot
        // is false, root only supplies layout params.
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.ark_chart_view_layout, root, attachToRoot);
    }

    @NonNull
    public static ArkChartViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached: the caller must add getRoot() to a container itself.
        return DataBindingUtil.inflate(inflater, com.ixnelia.quotes.R.layout.ark_chart_view_layout, null, false);
    }

    public static ArkChartViewLayoutBinding bind(@NonNull View view) {
        // Uses the default binding component; the cast is needed because the library's bind
        // returns the base ViewDataBinding type.
        return (ArkChartViewLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixnelia.quotes.R.layout.ark_chart_view_layout);
    }
}
