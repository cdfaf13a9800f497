package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stockbrief_ipo_adapter: the brief page's new-listing card (StockBriefIPOAdapter): the
 * issue-details entry (its title a, arrow e and divider c) and the placing-result entry (its title b, arrow g
 * and divider d), under the letters the adapter uses. Written with its Impl (the first commit has none).
 */
public abstract class StockbriefIpoAdapterBinding extends ViewDataBinding {
    public final android.widget.TextView a;
    public final android.widget.TextView b;
    public final android.view.View c;
    public final android.view.View d;
    public final android.widget.ImageView e;
    public final android.widget.ImageView g;
    protected boolean mIsNight;

    protected StockbriefIpoAdapterBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView a,
            android.widget.TextView b,
            android.view.View c,
            android.view.View d,
            android.widget.ImageView e,
            android.widget.ImageView g) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.g = g;
    }

    public abstract void setIsNight(boolean isNight);
}
