/*
 * Holds the top-level parts of the market detail layout: a CryptoMarketDetailTitleView, a
 * SmartRefreshLayout, the headLayout container, the binding of an included top section, a
 * SlidingTabLayout, a ViewPager and a CryptoMarketDetailBottomView. There is no night flag or any
 * other variable. The class stores what its subclass hands to the constructor and offers the usual
 * inflate and bind entry points, each of which returns the concrete binding DataBindingUtil builds
 * for the layout.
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
 * Binding of layout/crypto_market_detail_activity.
 */
public abstract class CryptoMarketDetailActivityBinding extends ViewDataBinding {

    @NonNull
    public final com.solvanix.crypto.view.CryptoMarketDetailTitleView h;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout f;
    @NonNull
    public final android.widget.LinearLayout headLayout;
    /**
     * Typed as a binding, not a view, so callers reach the included layout's views through its own
     * fields.
     */
    @NonNull
    public final com.solvanix.crypto.databinding.CryptoMarketDetailTopLayoutBinding e;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout i;
    @NonNull
    public final androidx.viewpager.widget.ViewPager k;
    @NonNull
    public final com.solvanix.crypto.view.CryptoMarketDetailBottomView g;

    /**
     * The order h, f, headLayout, e, i, k, g is the order in which the subclass casts its slots 1
     * to 7; every parameter has a distinct type, so a swap fails to compile.
     */
    protected CryptoMarketDetailActivityBinding(Object bindingComponent, View root, int localFieldCount, com.solvanix.crypto.view.CryptoMarketDetailTitleView h, com.scwang.smart.refresh.layout.SmartRefreshLayout f, android.widget.LinearLayout headLayout, com.solvanix.crypto.databinding.CryptoMarketDetailTopLayoutBinding e, com.flyco.tablayout.SlidingTabLayout i, androidx.viewpager.widget.ViewPager k, com.solvanix.crypto.view.CryptoMarketDetailBottomView g) {
        super(bindingComponent, root, localFieldCount);
        this.h = h;
        this.f = f;
        this.headLayout = headLayout;
        this.e = e;
        this.i = i;
        this.k = k;
        this.g = g;
    }

    @NonNull
    public static CryptoMarketDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated root is added to root now or only takes its
        // layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.crypto_market_detail_activity, root, attachToRoot);
    }

    @NonNull
    public static CryptoMarketDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.crypto_market_detail_activity, null, false);
    }

    public static CryptoMarketDetailActivityBinding bind(@NonNull View view) {
        // Returns the view's existing binding if present; a view from another layout fails the
        // cast.
        return (CryptoMarketDetailActivityBinding) DataBindingUtil.bind(view);
    }
}
