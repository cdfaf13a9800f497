/*
 * Keeps the investor row's background in step with the night flag through dirty bits. setIsNight
 * sets bit 0x1 and asks for a rebind, and invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under the lock, then repaints the root when either bit was set.
 */
package com.ixnelia.module_newstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;

import unnamed.BindingPropertyIds;

/**
 * Binds newstock_details_investor_list_item: isNight sets the root's background of the skin.
 */
public class NewstockDetailsInvestorListItemBindingImpl extends NewstockDetailsInvestorListItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final View rootView;

    public NewstockDetailsInvestorListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for one slot, which the second constructor reads as the view it
        // paints.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public NewstockDetailsInvestorListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, so the first pass paints the background even if
        // setIsNight is never called.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        this.mIsNight = isNight;
        // Setting the bit under the object's lock pairs with executeBindings reading and zeroing
        // it under the same lock, so a flag set during a rebind is not lost.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only setIsNight, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the row
        // is repainted. After invalidateAll it is 0x2, which also repaints. With 0, nothing is
        // repainted.
        if ((dirtyFlags & 0x3L) != 0) {
            ChangeSkinUtils.setBaseBackgroundCl(rootView, mIsNight);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll then replaces it with 0x2. A
     * new binding therefore reports pending until its first executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
