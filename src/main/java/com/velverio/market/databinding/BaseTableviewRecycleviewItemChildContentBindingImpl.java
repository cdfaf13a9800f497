/*
 * Holds the views of a table child cell whose layout binds no expressions. The root view and one
 * text view are resolved and tags are cleared. setIsNight only stores the flag, and
 * executeBindings only resets the dirty bits, so nothing is ever painted by this binding.
 */
package com.velverio.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velverio.market.R;

import unnamed.BindingPropertyIds;

public class BaseTableviewRecycleviewItemChildContentBindingImpl extends BaseTableviewRecycleviewItemChildContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The text view is found by id in slot 1, and the root takes slot 0, making 2 slots in all.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_content, 1);
    }
    /**
     * The root RelativeLayout from slot 0 is kept here rather than passed to the superclass.
     */
    public final android.widget.RelativeLayout mboundView0;

    public BaseTableviewRecycleviewItemChildContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public BaseTableviewRecycleviewItemChildContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root had a binding tag to clear; the text view was found by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one bit so hasPendingBindings reports true until the first executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true only between construction and the first pass, since setIsNight
            // never marks a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Other ids return false; a non-Boolean value throws ClassCastException.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(Boolean IsNight) {
        // The flag is only stored, with no dirty bit, observer notification or rebind, so changing
        // it does not repaint anything.
        this.mIsNight = IsNight;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Clearing the flags is the pass's only effect, which is what makes
                // hasPendingBindings return false afterwards.
                mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
