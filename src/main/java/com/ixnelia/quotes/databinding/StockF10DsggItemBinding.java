package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_f10_dsgg_item (a row of the stock brief page's directors section: name,
 * post, sex), under the names its adapter (StockHKF10DSGGItemAdapter) uses: c post, d name, e sex.
 * Written with its Impl (the first commit has none).
 */
public abstract class StockF10DsggItemBinding extends ViewDataBinding {
    public final android.widget.TextView c;
    public final android.widget.TextView d;
    public final android.widget.TextView e;
    protected Boolean mIsNight;

    protected StockF10DsggItemBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView c, android.widget.TextView d, android.widget.TextView e) {
        super(bindingComponent, root, localFieldCount);
        this.c = c;
        this.d = d;
        this.e = e;
    }

    public abstract void setIsNight(Boolean isNight);

    public Boolean getIsNight() {
        return mIsNight;
    }
}
