package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velverio.market.module.newstock.view.MyCHStockBaseTopPriceActivitySrollView;

/**
 * Binding of layout/stock_f10_dsgg_activity_more_item (a row of the directors list: the name,
 * then in the row's horizontal scroller post, sex, age, pay and the date), under the names its
 * adapter (StockHKF10DSGGMoreAdapter) uses: b the scroller, c age, d date, e name, f pay, g sex,
 * h post. Written with its Impl (the first commit has none).
 */
public abstract class StockF10DsggActivityMoreItemBinding extends ViewDataBinding {
    public final MyCHStockBaseTopPriceActivitySrollView b;
    public final android.widget.TextView c;
    public final android.widget.TextView d;
    public final android.widget.TextView e;
    public final android.widget.TextView f;
    public final android.widget.TextView g;
    public final android.widget.TextView h;
    protected Boolean mIsNight;

    protected StockF10DsggActivityMoreItemBinding(Object bindingComponent, View root, int localFieldCount, MyCHStockBaseTopPriceActivitySrollView b, android.widget.TextView c, android.widget.TextView d, android.widget.TextView e, android.widget.TextView f, android.widget.TextView g, android.widget.TextView h) {
        super(bindingComponent, root, localFieldCount);
        this.b = b;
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
