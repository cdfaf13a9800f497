package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_analysis_data_list_header (no first-commit Impl): the head of the crypto ETF section's daily tracking list.
 */
public abstract class StockAnalysisDataListHeaderBinding extends ViewDataBinding {

    protected boolean mIsNight;

    protected StockAnalysisDataListHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(boolean isNight);
}
