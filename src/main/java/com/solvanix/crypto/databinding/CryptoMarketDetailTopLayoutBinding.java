/*
 * Holds no views of its own, only the bindings of the two layouts included in the top section: a
 * CryptoReportViewholderBinding and a CryptoTopChartBinding. Callers reach the included views
 * through those bindings' fields. The static inflate and bind methods return the concrete binding
 * DataBindingUtil builds for this layout.
 */
package com.solvanix.crypto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solvanix.crypto.R;

/**
 * Binding of layout/crypto_market_detail_top_layout.
 */
public abstract class CryptoMarketDetailTopLayoutBinding extends ViewDataBinding {

    /**
     * a is typed CryptoReportViewholderBinding and b is typed CryptoTopChartBinding; the subclass
     * fills them from the slots mapBindings reserves for the includes.
     */
    @NonNull
    public final com.solvanix.crypto.databinding.CryptoReportViewholderBinding a;
    @NonNull
    public final com.solvanix.crypto.databinding.CryptoTopChartBinding b;

    /**
     * a comes before b, matching the order in which the subclass casts slots 1 and 2.
     */
    protected CryptoMarketDetailTopLayoutBinding(Object bindingComponent, View root, int localFieldCount, com.solvanix.crypto.databinding.CryptoReportViewholderBinding a, com.solvanix.crypto.databinding.CryptoTopChartBinding b) {
        super(bindingComponent, root, localFieldCount);
        this.a = a;
        this.b = b;
    }

    @NonNull
    public static CryptoMarketDetailTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.crypto_market_detail_top_layout, root, attachToRoot);
    }

    @NonNull
    public static CryptoMarketDetailTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.crypto_market_detail_top_layout, null, false);
    }

    public static CryptoMarketDetailTopLayoutBinding bind(@NonNull View view) {
        // Returns an existing binding for the view if it has one; a foreign layout fails the cast.
        return (CryptoMarketDetailTopLayoutBinding) DataBindingUtil.bind(view);
    }
}
