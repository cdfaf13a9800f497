/*
 * Binds the bound-device details page. mapBindings fills four slots from four ids, and the
 * constructor casts them to the base's root layout, title, list and unbind button. There are no
 * variables or observed fields, so mDirtyFlags alone tracks whether a binding pass is pending,
 * guarded by this object's lock.
 */
package com.fennoto.module.tradesettings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradesettings.R;

/**
 * Views only, no variables. Written: the module's mapper names this Impl, which the first commit
 * does not hold.
 */
public class TradesettingActivityCancelBindInfoBindingImpl extends TradesettingActivityCancelBindInfoBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each slot must agree with the cast at the same index in the three-argument constructor;
        // for example, bt_unbind at 3 becomes the Button.
        sViewsWithIds.put(R.id.ll_bind_info_root, 0);
        sViewsWithIds.put(R.id.tv_bind_info_title, 1);
        sViewsWithIds.put(R.id.itemListView, 2);
        sViewsWithIds.put(R.id.bt_unbind, 3);
    }

    public TradesettingActivityCancelBindInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TradesettingActivityCancelBindInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[0],
                (android.widget.TextView) bindings[1],
                (androidx.recyclerview.widget.RecyclerView) bindings[2],
                (android.widget.Button) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 1 so that hasPendingBindings reports work until executeBindings clears it.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the same lock that invalidateAll and hasPendingBindings use;
        // nothing else is bound.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones start value is assigned once super returns, and the constructor's invalidateAll
     * then replaces it with 1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
