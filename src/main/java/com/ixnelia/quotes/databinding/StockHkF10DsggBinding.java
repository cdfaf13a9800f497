package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_hk_f10_dsgg (the stock brief page's directors section: title row with its
 * "more", the column titles, up to five rows, the no-data text), under the names its adapter
 * (StockHKF10DSGGAdapter) uses: d the card, e the rows, f the title row, g "more"; c(boolean) is
 * setIsEmpty (the no-data text instead of the rows). Written with its Impl (the first commit has none).
 */
public abstract class StockHkF10DsggBinding extends ViewDataBinding {
    public final android.widget.LinearLayout d;
    public final androidx.recyclerview.widget.RecyclerView e;
    public final android.widget.RelativeLayout f;
    public final android.widget.TextView g;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvEmpty;
    protected Boolean mIsNight;
    protected boolean mIsEmpty;

    protected StockHkF10DsggBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout d, androidx.recyclerview.widget.RecyclerView e, android.widget.RelativeLayout f, android.widget.TextView g, android.widget.TextView tvTitle, android.widget.TextView tvEmpty) {
        super(bindingComponent, root, localFieldCount);
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.tvTitle = tvTitle;
        this.tvEmpty = tvEmpty;
    }

    public abstract void setIsNight(Boolean isNight);

    public abstract void setIsEmpty(boolean isEmpty);

    /** setIsEmpty under the name the section's adapter calls. */
    public void c(boolean isEmpty) {
        setIsEmpty(isEmpty);
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public boolean getIsEmpty() {
        return mIsEmpty;
    }
}
