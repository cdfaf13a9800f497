package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_analysis_us_gksj_adapter (the first commit has no Impl for it; written with
 * StockAnalysisUsGksjAdapterBindingImpl from its one user, StockAnalysisUSGKSJAdapter): the row holding the
 * analysis tab's short-selling section as an include.
 */
public abstract class StockAnalysisUsGksjAdapterBinding extends ViewDataBinding {
    @NonNull public final FragmentStockAnalysisGksjBinding gksjLayout;

    protected StockAnalysisUsGksjAdapterBinding(Object bindingComponent, View root, int localFieldCount,
            FragmentStockAnalysisGksjBinding gksjLayout) {
        super(bindingComponent, root, localFieldCount);
        this.gksjLayout = gksjLayout;
    }
}
