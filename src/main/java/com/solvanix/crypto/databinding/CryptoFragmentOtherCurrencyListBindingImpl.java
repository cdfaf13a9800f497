/*
 * Holds the views of a list screen: a root RelativeLayout in slot 0 and a header-refresh list view
 * in slot 1, found by id. An isNight value can be set through setVariable, but it is only stored.
 * executeBindings reads no value and changes no view; it only clears mDirtyFlags, so invalidateAll
 * leads to a pass that ends with hasPendingBindings false.
 */
package com.solvanix.crypto.databinding;

import android.view.View;

import com.solvanix.crypto.R;

import unnamed.BindingPropertyIds;

public class CryptoFragmentOtherCurrencyListBindingImpl extends CryptoFragmentOtherCurrencyListBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The only view looked up by id; with the root in slot 0, mapBindings needs 2 slots.
        sViewsWithIds.put(R.id.recycler_view_header, 1);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;

    public CryptoFragmentOtherCurrencyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public CryptoFragmentOtherCurrencyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velverio.market.view.tableview.BaseWithHeaderRefreshRecycleView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's lookup tag is cleared, and setRootTag then attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only records the value: no dirty bit is set, no rebind is requested and no property change
     * is reported.
     */
    public void setIsNight(java.lang.Boolean isNight) {
        this.mIsNight = isNight;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
