/*
 * Holds twenty-eight views of the call-in/call-out latency page as final fields named a through z
 * and then A and B, each copied once from the constructor parameter of the same name. The
 * parameters are grouped by type and must match the arguments the caller passes, in this order:
 * one RadioGroup, one BaseLoadingEmptyView, six ImageViews, two Views, two LinearLayouts, two
 * RadioButtons, eight RelativeLayouts, one RecyclerView, one refresh layout and four TextViews. A
 * nullable night flag, set through the abstract setIsNight, is the only other state.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_call_in_call_out_latency: the connect switch, the update/notice header, the sortable title row, the potential list with its refresh layout, the loading view and the empty state. The views are named by letter in the order of the Impl's constructor, as the fragment reads them.
 */
public abstract class FragmentCallInCallOutLatencyBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.RadioGroup a;
    @NonNull
    public final com.evdevan.comm.base.BaseLoadingEmptyView b;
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
    public final android.view.View i;
    @NonNull
    public final android.view.View j;
    @NonNull
    public final android.widget.LinearLayout k;
    @NonNull
    public final android.widget.LinearLayout l;
    @NonNull
    public final android.widget.RadioButton m;
    @NonNull
    public final android.widget.RadioButton n;
    /**
     * o through v are eight RelativeLayouts in a row; swapping two of their arguments compiles but
     * binds the wrong views.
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
     * w and x are the single RecyclerView and the single refresh layout, unlike the history page's
     * two of each.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView w;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout x;
    /**
     * y, z, A and B carry the letters past z into uppercase, so the field after z is A.
     */
    @NonNull
    public final android.widget.TextView y;
    @NonNull
    public final android.widget.TextView z;
    @NonNull
    public final android.widget.TextView A;
    @NonNull
    public final android.widget.TextView B;

    /**
     * Null until setIsNight is called, so unbox it only after a null check.
     */
    @Nullable
    protected java.lang.Boolean mIsNight;

    /**
     * Twenty-eight view parameters follow localFieldCount. Their order here, not their names,
     * decides which view each letter gets.
     */
    protected FragmentCallInCallOutLatencyBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.RadioGroup a,
            com.evdevan.comm.base.BaseLoadingEmptyView b,
            android.widget.ImageView c,
            android.widget.ImageView d,
            android.widget.ImageView e,
            android.widget.ImageView f,
            android.widget.ImageView g,
            android.widget.ImageView h,
            android.view.View i,
            android.view.View j,
            android.widget.LinearLayout k,
            android.widget.LinearLayout l,
            android.widget.RadioButton m,
            android.widget.RadioButton n,
            android.widget.RelativeLayout o,
            android.widget.RelativeLayout p,
            android.widget.RelativeLayout q,
            android.widget.RelativeLayout r,
            android.widget.RelativeLayout s,
            android.widget.RelativeLayout t,
            android.widget.RelativeLayout u,
            android.widget.RelativeLayout v,
            androidx.recyclerview.widget.RecyclerView w,
            com.scwang.smartrefresh.layout.SmartRefreshLayout x,
            android.widget.TextView y,
            android.widget.TextView z,
            android.widget.TextView A,
            android.widget.TextView B) {
        // Each assignment sets a final field exactly once. A new view needs a new field, a new
        // parameter inside its type's group, and a line here.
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
    }

    public abstract void setIsNight(@Nullable java.lang.Boolean isNight);
}
