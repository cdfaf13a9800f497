package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.quotes.view.StockHKMyCHScrollView;

/**
 * Binding of layout/stock_hk_change_activity_item (a row of the equity-change table: the cause of
 * the change, then in the row's horizontal scroller the issued capital, the H shares, the day it
 * took effect and the authorised capital), under the names its adapter (StockHKChangeMoreAdapter)
 * uses: c the scroller, d the cause, e issued, f H shares, g day, h authorised. Written with its
 * Impl (the first commit has none).
 */
public abstract class StockHkChangeActivityItemBinding extends ViewDataBinding {
    public final StockHKMyCHScrollView c;
    public final android.widget.TextView d;
    public final android.widget.TextView e;
    public final android.widget.TextView f;
    public final android.widget.TextView g;
    public final android.widget.TextView h;
    protected Boolean mIsNight;

    protected StockHkChangeActivityItemBinding(Object bindingComponent, View root, int localFieldCount, StockHKMyCHScrollView c, android.widget.TextView d, android.widget.TextView e, android.widget.TextView f, android.widget.TextView g, android.widget.TextView h) {
        super(bindingComponent, root, localFieldCount);
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }
}
