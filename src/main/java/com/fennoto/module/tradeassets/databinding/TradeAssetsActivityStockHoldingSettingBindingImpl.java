/*
 * Binds the holdings settings page's two RecyclerViews by id and keeps a nullable isNight flag. A
 * 64-bit dirty mask records what changed: setIsNight and invalidateAll set bits and request a
 * rebind, and executeBindings clears the mask without touching any view. Bit 0x1 marks isNight and
 * bit 0x2 a full invalidation.
 */
package com.fennoto.module.tradeassets.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeassets.R;

import unnamed.BindingPropertyIds;

/**
 * The holdings settings page: its two lists. Written: the first commit has no Impl of it. The isNight variable is kept; the
 * layout's colours do not depend on it.
 */
public class TradeAssetsActivityStockHoldingSettingBindingImpl extends TradeAssetsActivityStockHoldingSettingBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its slot in the array that mapBindings fills: slot 0 is the root, 1 the
     * shown list and 2 the hidden list, which is why mapBindings is given a count of 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.show_recycler_view, 1);
        sViewsWithIds.put(R.id.hide_recycler_view, 2);
    }

    public TradeAssetsActivityStockHoldingSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TradeAssetsActivityStockHoldingSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.recyclerview.widget.RecyclerView) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set the mask to all ones, so a new binding starts
        // with only 0x2 pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
            // The cast throws ClassCastException for a non-Boolean value; null passes through and
            // is stored.
            setIsNight((Boolean) variable);
            return true;
        }
        // False tells the caller that this layout has no variable with that id.
        return false;
    }

    @Override
    public void setIsNight(@Nullable Boolean isNight) {
        this.isNight = isNight;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the mask is the whole pass, so hasPendingBindings stays false until the
            // next setIsNight or invalidateAll.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
