package com.fennoto.module.tradefunction.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of btrade_scrip_dividend_detail_activity (the scrip dividend detail page). Only its base
 * and the quantity field so far: the page (CommScripDividendDetailActivity) and its BindingImpl are
 * not in the build yet, and its other views come in with them.
 */
public abstract class BtradeScripDividendDetailActivityBinding extends ViewDataBinding {
    /** The number of shares chosen for scrip. */
    public final android.widget.EditText etOrderQty;

    protected BtradeScripDividendDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.EditText etOrderQty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etOrderQty = etOrderQty;
    }
}
