/*
 * Binds a list item made of a LinearLayout root and one TextView, and exposes an isNight variable
 * that no binding expression reads.
 */
package com.solvanix.crypto.databinding;

import android.view.View;

import com.solvanix.crypto.R;

import unnamed.BindingPropertyIds;

public class BigChartIndexItemBindingImpl extends BigChartIndexItemBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // The TextView takes slot 1 and the root LinearLayout sits in slot 0, which gives the
        // array size of 2 used by the first constructor.
        sViewsWithIds.put(R.id.tvcontent, 1);
    }
    public final android.widget.LinearLayout mboundView0;

    public BigChartIndexItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public BigChartIndexItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout gave the root once mapping has used it; setRootTag then ties
        // this binding to the root view.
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
        // Accepts only the isNight id and returns false for any other, so callers can tell which
        // variables this layout knows. A value that is not a Boolean fails the cast with a
        // ClassCastException, while null passes through.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No variable drives any view, so executing only clears the pending flags, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
