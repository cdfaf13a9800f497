package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_analysis_total_list_header (no first-commit Impl): the head of the crypto ETF section's cumulative list.
 */
public abstract class StockAnalysisTotalListHeaderBinding extends ViewDataBinding {
    public final android.widget.TextView tvBuySellNumTitle;

    protected boolean mIsNight;

    protected StockAnalysisTotalListHeaderBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView tvBuySellNumTitle) {
        super(bindingComponent, root, localFieldCount);
        this.tvBuySellNumTitle = tvBuySellNumTitle;
    }

    public boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(boolean isNight);
}
