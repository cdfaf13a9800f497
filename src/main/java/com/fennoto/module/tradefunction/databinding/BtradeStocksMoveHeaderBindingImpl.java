/*
 * Maps the two views of the stock movements header, the first title and the heading scroll view,
 * to the base binding. With no variables or observed fields, the dirty-flag cycle only sets and
 * clears one bit and never changes a view.
 */
package com.fennoto.module.tradefunction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecomm.view.BaseHorizontalScrollView;
import com.fennoto.module.tradefunction.R;

/**
 * The stock movements header: views only, no variables (the page sets the titles). Written: the
 * first commit has no Impl of this layout.
 */
public class BtradeStocksMoveHeaderBindingImpl extends BtradeStocksMoveHeaderBinding {
    /**
     * No included layouts. Slot 0 is the root, slot 1 tv_first_title and slot 2
     * hsv_stocks_move_head.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_first_title, 1);
        sViewsWithIds.put(R.id.hsv_stocks_move_head, 2);
    }

    public BtradeStocksMoveHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public BtradeStocksMoveHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes firstTitle and slot 2 becomes headScrollView; the root is not kept as a
        // field.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (BaseHorizontalScrollView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the single dirty bit, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers the whole binding, since there is nothing finer to track.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidation until executeBindings clears the bit.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag: there are no expressions to apply.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones at first, replaced by 0x1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
