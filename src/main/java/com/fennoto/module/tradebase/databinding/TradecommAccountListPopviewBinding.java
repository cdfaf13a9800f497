/*
 * Declares the binding for the account list pop-up layout. Callers get one through inflate or
 * bind, both with the default binding component. The subclass supplies setIsNight, and getIsNight
 * reads the stored flag back.
 */
package com.fennoto.module.tradebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennoto.module.tradebase.R;

/**
 * Binding of layout/tradecomm_account_list_popview: the account list pop-up: title, cancel and OK, and the accounts' list.
 */
public abstract class TradecommAccountListPopviewBinding extends ViewDataBinding {


    /**
     * Boxed flag kept for getIsNight; null until setIsNight is first called.
     */
    protected Boolean mIsNight;

    protected TradecommAccountListPopviewBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Inflates the layout under root, adding it there only when attachToRoot is true.
     */
    public static TradecommAccountListPopviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TradecommAccountListPopviewBinding>inflateInternal(inflater, R.layout.tradecomm_account_list_popview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps an already inflated view of this layout and casts the base result to this type.
     */
    public static TradecommAccountListPopviewBinding bind(View view) {
        return (TradecommAccountListPopviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tradecomm_account_list_popview);
    }
}
