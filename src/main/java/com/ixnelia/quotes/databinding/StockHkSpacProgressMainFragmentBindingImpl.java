/*
 * Builds the SPAC progress tab's binding from a root view. mapBindings fills six slots: slot 0 is
 * the root and slots 1 to 5 are the views handed to the parent class. The constructor then clears
 * the views' tags and schedules a first rebind. With no variables and no observed fields, a rebind
 * only resets the dirty flags.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Binds the SPAC progress tab's views by their binding_N tags; the layout has no variables. */
public class StockHkSpacProgressMainFragmentBindingImpl extends StockHkSpacProgressMainFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static { sIncludes = null; }

    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces that with 1.
     * executeBindings sets it back to 0, so hasPendingBindings is true from an invalidateAll until
     * the next executeBindings.
     */
    private long mDirtyFlags = -1L;

    public StockHkSpacProgressMainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private StockHkSpacProgressMainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[1]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.viewpager.widget.ViewPager) bindings[5]);
        // Slot 0 is the root, so this loop clears all six tags, the root's included; setRootTag
        // below then attaches the binding to the root.
        for (int i = 0; i < 6; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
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
