/*
 * Holds view references for a rank list container, a root LinearLayout and a RecyclerView, with no
 * view attribute bound to data. isNight is accepted through setVariable and stored, but
 * executeBindings only clears mDirtyFlags. As a result, hasPendingBindings reports true from
 * construction until the first pass runs.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import unnamed.BindingPropertyIds;

public class MarketShzpRankAdapterBindingImpl extends MarketShzpRankAdapterBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    public final android.widget.LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler view takes slot 1 and the root takes slot 0, which gives the 2 slots passed
        // to mapBindings.
        sViewsWithIds.put(com.ixnelia.quotes.R.id.recycler_view, 1);
    }

    public MarketShzpRankAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public MarketShzpRankAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll sets bit 1, the only bit this binding uses, and requests a rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // isNight is the only variable this layout accepts; any other id returns false.
            setIsNight((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The value is only stored: this setter sets no dirty bit and requests no rebind, so changing
     * it causes no rebind.
     */
    public void setIsNight(java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass. Returning inside the synchronized block still
        // releases the lock.
        synchronized (this) {
            mDirtyFlags = 0;
            return;
        }
    }

    // bit 1: rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
