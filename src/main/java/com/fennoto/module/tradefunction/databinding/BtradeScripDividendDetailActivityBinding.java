package com.fennoto.module.tradefunction.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of btrade_scrip_dividend_detail_activity (the scrip dividend detail page). Only its base
 * so far: the page (CommScripDividendDetailActivity) and its BindingImpl are not in the build yet,
 * and its views come in with them.
 */
public abstract class BtradeScripDividendDetailActivityBinding extends ViewDataBinding {

    protected BtradeScripDividendDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
