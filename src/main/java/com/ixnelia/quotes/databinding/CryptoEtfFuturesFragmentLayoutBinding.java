/*
 * Declares the futures ETF table view and a night flag, leaving the flag's setter to the concrete
 * binding.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velverio.market.view.tableview.BaseTableRecycleView;

/**
 * Binding of layout/crypto_etf_futures_fragment_layout (CryptoFuturesETFFragment): the futures
 * ETFs' table.
 */
public abstract class CryptoEtfFuturesFragmentLayoutBinding extends ViewDataBinding {
    public final BaseTableRecycleView cryptoEtfFuturesListTable;
    /**
     * Only written through setIsNight in a subclass, and no getter here exposes it.
     */
    protected boolean mIsNight;

    protected CryptoEtfFuturesFragmentLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            BaseTableRecycleView cryptoEtfFuturesListTable) {
        super(bindingComponent, root, localFieldCount);
        this.cryptoEtfFuturesListTable = cryptoEtfFuturesListTable;
    }

    /**
     * Abstract: the concrete binding decides what the flag changes.
     */
    public abstract void setIsNight(boolean isNight);
}
