package com.ixnelia.quotes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velverio.market.view.tableview.BaseTableRecycleView;

/**
 * Binding of layout/crypto_etf_rise_fall_fragment_layout (no first-commit Impl): the US crypto
 * ETFs' rise/fall list, its trade-day choice and table, under the names
 * CryptoETFRiseAndFallFragment calls them by.
 */
public abstract class CryptoEtfRiseFallFragmentLayoutBinding extends ViewDataBinding {
    public final BaseTableRecycleView riseFallListTable;
    public final TextView riseFallSelectDateView;

    protected CryptoEtfRiseFallFragmentLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            BaseTableRecycleView riseFallListTable, TextView riseFallSelectDateView) {
        super(bindingComponent, root, localFieldCount);
        this.riseFallListTable = riseFallListTable;
        this.riseFallSelectDateView = riseFallSelectDateView;
    }
}
