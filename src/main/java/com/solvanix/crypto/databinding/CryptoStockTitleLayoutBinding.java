/*
 * Gives typed access to the ten views of layout/crypto_stock_title_layout (two plain Views, two
 * RelativeLayouts, five ImageViews and one TextView). It also holds isNight and a listener of type
 * CryptoMarketDetailTitleView. The subclass implements setIsNight and setListener, storing into
 * the protected fields that the getters read; setListener also wires click handling onto some of
 * the views. Callers get instances through inflate or bind, which route through DataBindingUtil.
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
 * Binding of layout/crypto_stock_title_layout.
 */
public abstract class CryptoStockTitleLayoutBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View statusBarView;
    @NonNull
    public final android.widget.RelativeLayout rlTitle;
    /**
     * ibBack, ibCurrencyCompare and ibChangeCurrency are declared as ImageView, so code using
     * these fields gets only ImageView methods.
     */
    @NonNull
    public final android.widget.ImageView ibBack;
    @NonNull
    public final android.widget.TextView tvTitleStockName;
    @NonNull
    public final android.widget.RelativeLayout rlChangeExchange;
    @NonNull
    public final android.widget.ImageView ivExchangeType;
    @NonNull
    public final android.widget.ImageView ivExchangeArrow;
    @NonNull
    public final android.widget.ImageView ibCurrencyCompare;
    @NonNull
    public final android.widget.ImageView ibChangeCurrency;
    @NonNull
    public final android.view.View divider;

    @Nullable
    protected Boolean mIsNight;

    /**
     * The listener type is a view class, not a plain interface; the subclass calls its
     * onClick(View) for clicks on the title's views.
     */
    @Nullable
    protected com.solvanix.crypto.view.CryptoMarketDetailTitleView mListener;

    /**
     * The ten views must arrive in exactly this order. A reordering between parameters of
     * different types fails a cast, while one between parameters of the same type silently swaps
     * which view a field names.
     */
    protected CryptoStockTitleLayoutBinding(Object bindingComponent, View root, int localFieldCount, android.view.View statusBarView, android.widget.RelativeLayout rlTitle, android.widget.ImageView ibBack, android.widget.TextView tvTitleStockName, android.widget.RelativeLayout rlChangeExchange, android.widget.ImageView ivExchangeType, android.widget.ImageView ivExchangeArrow, android.widget.ImageView ibCurrencyCompare, android.widget.ImageView ibChangeCurrency, android.view.View divider) {
        super(bindingComponent, root, localFieldCount);
        this.statusBarView = statusBarView;
        this.rlTitle = rlTitle;
        this.ibBack = ibBack;
        this.tvTitleStockName = tvTitleStockName;
        this.rlChangeExchange = rlChangeExchange;
        this.ivExchangeType = ivExchangeType;
        this.ivExchangeArrow = ivExchangeArrow;
        this.ibCurrencyCompare = ibCurrencyCompare;
        this.ibChangeCurrency = ibChangeCurrency;
        this.divider = divider;
    }

    public abstract void setIsNight(@Nullable Boolean isNight);

    @Nullable
    public Boolean getIsNight() {
        return mIsNight;
    }

    /**
     * Replaces any earlier listener; passing null clears it from the views it was attached to.
     */
    public abstract void setListener(@Nullable com.solvanix.crypto.view.CryptoMarketDetailTitleView listener);

    @Nullable
    public com.solvanix.crypto.view.CryptoMarketDetailTitleView getListener() {
        return mListener;
    }

    @NonNull
    public static CryptoStockTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.crypto_stock_title_layout, root, attachToRoot);
    }

    @NonNull
    public static CryptoStockTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.crypto_stock_title_layout, null, false);
    }

    /**
     * The cast throws ClassCastException when the view is bound to another layout's binding class.
     */
    public static CryptoStockTitleLayoutBinding bind(@NonNull View view) {
        return (CryptoStockTitleLayoutBinding) DataBindingUtil.bind(view);
    }
}
