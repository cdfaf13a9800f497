/*
 * Binds the multi-market holder's layout. Its root is itself the container FrameLayout and it has
 * no variables, so a binding pass only clears the dirty mask.
 */
package com.fennoto.module.tradeassets.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeassets.R;

/**
 * The multi-market trade page's holder: one view, no variables. Written: the first commit has no
 * Impl of it.
 */
public class TradeAssetsFragmentBaseMultimarketBindingImpl extends TradeAssetsFragmentBaseMultimarketBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so the container is the root view itself and mapBindings needs just
        // one slot.
        sViewsWithIds.put(R.id.fl_container, 0);
    }

    public TradeAssetsFragmentBaseMultimarketBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public TradeAssetsFragmentBaseMultimarketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[0]);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x1, so hasPendingBindings is true until the
        // first pass.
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
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound; after this reset hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
