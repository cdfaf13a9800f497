/*
 * Binding for a RelativeLayout root that holds a RecyclerView. It accepts a night flag, but it has
 * no expressions to apply, so each pass only clears the dirty bits.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockHkSpacAdapterStepsBindingImpl extends StockHkSpacAdapterStepsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is reached only through this id and lands in slot 1. The root is slot
        // 0.
        sViewsWithIds.put(R.id.recycler_step, 1);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public StockHkSpacAdapterStepsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public StockHkSpacAdapterStepsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests a pass, which only clears the bits again.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            // Any id other than isNight reports false. The night id reports true even though it
            // changes nothing on screen.
            variableSet = false;
        }
            return variableSet;
    }

    // Stored only; nothing in this layout is bound to it
    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        this.mIsNight = IsNight;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bits is all a pass does here, and afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
