/*
 * Concrete binding for the SPAC progress card. The constructor maps three tagged views, hands the
 * title and the list to the base class, and schedules a first rebind. Nothing in the layout is
 * bound to a variable, so executeBindings only clears the dirty mask, and setIsNight just records
 * the flag for getIsNight.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import unnamed.BindingPropertyIds;

/** Binds the SPAC progress card's views by their binding_N tags; isNight is stored. */
public class StockHkSpacAdapterListBindingImpl extends StockHkSpacAdapterListBinding {

    /**
     * Null: the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static { sIncludes = null; }

    private long mDirtyFlags = -1L;

    public StockHkSpacAdapterListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Indexes 1 and 2 are the title and the list; index 0 only has its tag cleared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private StockHkSpacAdapterListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        for (int i = 0; i < 3; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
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
    public void setIsNight(@Nullable Boolean isNight) {
        // No dirty bit is raised, and neither a rebind nor a property change is requested for this
        // value.
        this.mIsNight = isNight;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask is the whole pass; hasPendingBindings then reports false until
        // invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
