package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdevan.comm.base.BaseEmptyFrameView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of layout/f13_qc_fragment_layout (written from its Impl): the 13F sold-out positions tab, under the
 * letters the page calls its views by (the Impl's constructor order).
 */
public abstract class F13QcFragmentLayoutBinding extends ViewDataBinding {
    /** The empty/loading view. */
    public final BaseEmptyFrameView a;
    /** The list. */
    public final RecyclerView b;
    /** The report date's row (US only). */
    public final RelativeLayout c;
    public final SmartRefreshLayout d;
    /** Headings and column titles; i is the report date (tap: the date picker). */
    public final TextView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;
    public final TextView k;

    protected Boolean isNight;

    protected F13QcFragmentLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            BaseEmptyFrameView a, RecyclerView b, RelativeLayout c, SmartRefreshLayout d, TextView e, TextView f,
            TextView g, TextView h, TextView i, TextView j, TextView k) {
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
    }

    public abstract void setIsNight(Boolean isNight);
}
