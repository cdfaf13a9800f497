/*
 * Concrete binding that maps no views and binds nothing. A single dirty bit, 1, is set by
 * invalidateAll and setIsNight and cleared by executeBindings. hasPendingBindings is therefore
 * true between a change and the next rebind. The night flag is stored only for readers of
 * mIsNight.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** Binds layout/market_view_stock_big_zhibiao: views found by id; variables stored (written). */
public class MarketViewStockBigZhibiaoBindingImpl extends MarketViewStockBigZhibiaoBinding {
    /**
     * Empty, so mapBindings finds no views by id beyond the root slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
    }
    private long mDirtyFlags = 0;

    public MarketViewStockBigZhibiaoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for one binding slot, which holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private MarketViewStockBigZhibiaoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Each read and write of mDirtyFlags in this class happens under the instance lock, so a
        // setter on another thread cannot interleave with executeBindings clearing the bit.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean isNight) {
        this.mIsNight = isNight;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        // requestRebind schedules executeBindings. For example, after setIsNight(true) the flag is
        // 1 and hasPendingBindings returns true; the scheduled pass then resets it to 0.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
