/*
 * Holds the views of the landscape ARK trace chart layout as public final fields, together with
 * the isNight and isLandscape flags the layout binds. How a flag change reaches the views is left
 * to the concrete subclass. The constructor is protected, so callers get an instance through
 * inflate or bind. Both go through DataBindingUtil, which creates the subclass registered for
 * R.layout.ark_trace_chart_activity. Callers then read the letter fields directly and push state
 * in through the two setters.
 */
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
 * Binding of layout/ark_trace_chart_activity (the landscape ARK trace chart), fields in the order
 * ArkTraceChartActivityBindingImpl hands the views over, under the one-letter names the page reads (c the chart,
 * j the long-press box, l/m the two tabs, o the fund strip, p the price head, y the update day, D/E the legend).
 */
public abstract class ArkTraceChartActivityBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView a;
    @NonNull
    public final android.widget.TextView b;
    @NonNull
    public final com.ixnelia.quotes.ark.view.ArkTraceChartView c;
    @NonNull
    public final android.widget.TextView d;
    @NonNull
    public final android.widget.TextView e;
    @NonNull
    public final android.widget.TextView f;
    @NonNull
    public final android.widget.TextView g;
    @NonNull
    public final android.widget.TextView h;
    @NonNull
    public final android.widget.TextView i;
    @NonNull
    public final android.widget.RelativeLayout j;
    @NonNull
    public final android.widget.RelativeLayout k;
    @NonNull
    public final android.widget.RelativeLayout l;
    @NonNull
    public final android.widget.RelativeLayout m;
    @NonNull
    public final android.widget.RelativeLayout n;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView o;
    @NonNull
    public final com.velverio.market.module.quotes.view.StockTopPriceViewLandscape p;
    @NonNull
    public final android.widget.TextView q;
    @NonNull
    public final android.widget.TextView r;
    @NonNull
    public final android.widget.TextView s;
    @NonNull
    public final android.widget.TextView t;
    @NonNull
    public final android.widget.TextView u;
    @NonNull
    public final android.widget.TextView v;
    @NonNull
    public final android.widget.TextView w;
    @NonNull
    public final android.widget.TextView x;
    @NonNull
    public final android.widget.TextView y;
    @NonNull
    public final android.view.View z;
    @NonNull
    public final android.view.View A;
    @NonNull
    public final android.view.View B;
    @NonNull
    public final android.view.View C;
    @NonNull
    public final android.view.View D;
    @NonNull
    public final android.view.View E;
    /**
     * Protected so the subclass setters can write the flags and its binding pass can read them.
     * Both are false until a setter runs.
     */
    protected boolean isNight;
    protected boolean isLandscape;

    /**
     * Each argument is stored in the field of the same letter, so the parameter order is the
     * contract with the subclass call. Reordering it on one side only would put views into the
     * wrong fields. localFieldCount is passed through unchanged to the superclass.
     */
    protected ArkTraceChartActivityBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView a, android.widget.TextView b, com.ixnelia.quotes.ark.view.ArkTraceChartView c, android.widget.TextView d, android.widget.TextView e, android.widget.TextView f, android.widget.TextView g, android.widget.TextView h, android.widget.TextView i, android.widget.RelativeLayout j, android.widget.RelativeLayout k, android.widget.RelativeLayout l, android.widget.RelativeLayout m, android.widget.RelativeLayout n, androidx.recyclerview.widget.RecyclerView o, com.velverio.market.module.quotes.view.StockTopPriceViewLandscape p, android.widget.TextView q, android.widget.TextView r, android.widget.TextView s, android.widget.TextView t, android.widget.TextView u, android.widget.TextView v, android.widget.TextView w, android.widget.TextView x, android.widget.TextView y, android.view.View z, android.view.View A, android.view.View B, android.view.View C, android.view.View D, android.view.View E) {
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
    }

    /**
     * Each subclass decides how a night change recolours the views.
     */
    public abstract void setIsNight(boolean isNight);

    /**
     * No getter for isLandscape is declared here, so only subclasses read this flag.
     */
    public abstract void setIsLandscape(boolean isLandscape);

    /**
     * Returns the flag as last stored, which is false before any setIsNight call.
     */
    public boolean getIsNight() {
        return isNight;
    }

    /**
     * Inflates the layout and returns its binding. As with LayoutInflater, when attachToRoot is
     * false the root only supplies layout parameters, and the new views are not added to it.
     */
    @NonNull
    public static ArkTraceChartActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ark_trace_chart_activity, root, attachToRoot);
    }

    public static ArkTraceChartActivityBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default DataBindingComponent. The result is cast
        // to this type, so the view must come from this layout.
        return (ArkTraceChartActivityBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ark_trace_chart_activity);
    }
}
