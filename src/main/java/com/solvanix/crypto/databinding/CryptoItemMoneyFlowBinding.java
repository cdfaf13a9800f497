package com.solvanix.crypto.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of crypto_item_money_flow (a money-flow list row), in the order
 * CryptoItemMoneyFlowBindingImpl hands the views over, under the short names
 * CryptoMoneyFlowFragment calls them (a, b, c the values, d the title, e the divider above a
 * group); the Impl skins the title and the divider under their own names.
 */
public abstract class CryptoItemMoneyFlowBinding extends ViewDataBinding {
    public final android.widget.TextView a;
    public final android.widget.TextView b;
    public final android.widget.TextView c;
    public final android.widget.TextView d;
    public final View e;
    public final android.widget.TextView tvTitle;
    public final View vMoneyFlowDivider;

    protected Boolean mIsNight;

    protected CryptoItemMoneyFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView a, android.widget.TextView b, android.widget.TextView c,
            android.widget.TextView d, View e) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.tvTitle = d;
        this.vMoneyFlowDivider = e;
    }

    public Boolean getIsNight() {
        return mIsNight;
    }

    public abstract void setIsNight(Boolean isNight);
}
