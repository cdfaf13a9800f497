/*
 * Binds the stock-list card's one id'd child, the shot layout, through a slot table and tracks a
 * single dirty bit. Construction maps the views, clears the root's tag, records the binding on the
 * root and marks it dirty; executeBindings then only clears that bit, since there is no variable
 * to apply.
 */
package com.fennoto.module.tradeassets.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeassets.R;

/**
 * The stock-list card of the holdings share page. Written: the first commit has no Impl of it. It
 * has no variables, so binding only clears the dirty flags.
 */
public class TradecommShareTypeStocklistBindingImpl extends TradecommShareTypeStocklistBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // shot_layout goes to slot 1; slot 0 is the root, hence a binding count of 2 below.
        sViewsWithIds.put(R.id.shot_layout, 1);
    }

    public TradecommShareTypeStocklistBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public TradecommShareTypeStocklistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag: after construction the flags read 1, hasPendingBindings
            // reports true, and the next executeBindings sets them back to 0.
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

    /**
     * Starts with every bit set, yet the constructor's invalidateAll overwrites it with 1 before
     * any caller can read it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
