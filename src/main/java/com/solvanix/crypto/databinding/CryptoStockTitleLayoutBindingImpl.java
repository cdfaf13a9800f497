/*
 * Builds the binding from an inflated crypto_stock_title_layout root. mapBindings fills an 11-slot
 * array, and the private constructor casts slots 1–10 into the base constructor's ten view
 * parameters. setVariable maps both the isNight and nightSkin ids onto setIsNight, which stores
 * the value without touching any view. setListener stores the listener and attaches it to four of
 * the views at once; executeBindings is empty, so a rebind does nothing further.
 */
package com.solvanix.crypto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvanix.crypto.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of layout/crypto_stock_title_layout by id; the code sets the views itself.
 */
public class CryptoStockTitleLayoutBindingImpl extends CryptoStockTitleLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's slot decides which constructor argument it becomes; for example,
     * R.id.rl_change_exchange → 5 is bindings[5], cast to RelativeLayout and kept as
     * rlChangeExchange.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.ib_back, 3);
        sViewsWithIds.put(R.id.tv_title_stock_name, 4);
        sViewsWithIds.put(R.id.rl_change_exchange, 5);
        sViewsWithIds.put(R.id.iv_exchange_type, 6);
        sViewsWithIds.put(R.id.iv_exchange_arrow, 7);
        sViewsWithIds.put(R.id.ib_currency_compare, 8);
        sViewsWithIds.put(R.id.ib_change_currency, 9);
        sViewsWithIds.put(R.id.divider, 10);
    }

    public CryptoStockTitleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root at index 0 plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private CryptoStockTitleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[10]
            );
        // Recording the binding on the root lets DataBindingUtil.bind return this instance for the
        // same view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for either id, so callers see the variable as handled; a non-Boolean
        // argument fails the cast.
        if (BindingPropertyIds.isNight == variableId || BindingPropertyIds.nightSkin == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(@Nullable Boolean isNight) {
        this.mIsNight = isNight;
    }

    @Override
    public void setListener(@Nullable com.solvanix.crypto.view.CryptoMarketDetailTitleView listener) {
        this.mListener = listener;
        // Only ibBack, tvTitleStockName, rlChangeExchange and ibChangeCurrency get the listener;
        // ibCurrencyCompare, ivExchangeType, ivExchangeArrow and the other views are not touched
        // here. Each lambda passes the clicked view on, so onClick can branch on its id, and a
        // null listener clears all four.
        this.ibBack.setOnClickListener(listener == null ? null : view -> listener.onClick(view));
        this.tvTitleStockName.setOnClickListener(listener == null ? null : view -> listener.onClick(view));
        this.rlChangeExchange.setOnClickListener(listener == null ? null : view -> listener.onClick(view));
        this.ibChangeCurrency.setOnClickListener(listener == null ? null : view -> listener.onClick(view));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
