/*
 * Exposes the other-currency table view and a night flag. It inflates and binds through
 * ViewDataBinding's own helpers, passing the layout id and the default binding component
 * explicitly.
 */
package com.solvanix.crypto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvanix.crypto.R;

/**
 * Binding of crypto_fragment_other_currency_list: the other currencies' list: a table with its header (price, change %).
 */
public abstract class CryptoFragmentOtherCurrencyListBinding extends ViewDataBinding {
    public final com.velverio.market.view.tableview.BaseWithHeaderRefreshRecycleView tableView;

    protected java.lang.Boolean mIsNight;

    public abstract void setIsNight(java.lang.Boolean isNight);

    public java.lang.Boolean getIsNight() {
        return mIsNight;
    }

    protected CryptoFragmentOtherCurrencyListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.velverio.market.view.tableview.BaseWithHeaderRefreshRecycleView tableView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tableView = tableView;
    }

    public static CryptoFragmentOtherCurrencyListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The explicit type argument fixes the generic result to this class. The component is
        // whatever DataBindingUtil holds as default, which is null when none has been set.
        return ViewDataBinding.<CryptoFragmentOtherCurrencyListBinding>inflateInternal(inflater, R.layout.crypto_fragment_other_currency_list, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static CryptoFragmentOtherCurrencyListBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and false, so the result is a detached root.
        return inflate(inflater, null, false);
    }

    public static CryptoFragmentOtherCurrencyListBinding bind(View view) {
        // Casts the base class's result; the layout id tells the library which binding to build
        // for this view.
        return (CryptoFragmentOtherCurrencyListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.crypto_fragment_other_currency_list);
    }
}
