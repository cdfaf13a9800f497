/*
 * Holds the views of a child cell in a table with a header, where no view is bound by expression.
 * Three views are found by id and the root is kept locally. setIsNight only stores the flag and
 * executeBindings only clears the dirty bits, so no styling is applied.
 */
package com.velverio.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velverio.market.R;

import unnamed.BindingPropertyIds;

public class BaseWithheaderItemChildContentBindingImpl extends BaseWithheaderItemChildContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 1 to 3 and the tagged root fills slot 0, giving the 4 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_container, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_sub_content, 3);
    }
    /**
     * The root RelativeLayout from slot 0 is kept on this class, not the superclass.
     */
    public final android.widget.RelativeLayout mboundView0;

    public BaseWithheaderItemChildContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BaseWithheaderItemChildContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root is the only tagged view, so it is the only one whose tag is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks one bit so that the binding reports pending work until the first pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true only before the first executeBindings, because setIsNight leaves
            // the bits alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only isNight is recognized; other ids return false, and a non-Boolean value throws
        // ClassCastException.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(Boolean IsNight) {
        // The flag is stored without marking bits or requesting a rebind, so no repaint follows.
        this.mIsNight = IsNight;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // Zeroing the bits is all this pass does, which lets hasPendingBindings turn
                // false.
                mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
