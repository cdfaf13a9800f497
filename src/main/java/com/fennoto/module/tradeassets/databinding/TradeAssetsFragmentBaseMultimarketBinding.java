package com.fennoto.module.tradeassets.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of trade_assets_fragment_base_multimarket (the multi-market trade page's holder: one
 * container for the account or overview page). Neither it nor its Impl is in the first commit:
 * written from CommMultiMarketBaseFragment, which uses the container.
 */
public abstract class TradeAssetsFragmentBaseMultimarketBinding extends ViewDataBinding {
    public final FrameLayout flContainer;

    protected TradeAssetsFragmentBaseMultimarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
    }
}
