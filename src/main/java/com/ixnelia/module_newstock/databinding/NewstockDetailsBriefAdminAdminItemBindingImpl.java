/*
 * Implements the executive row's binding: three slots, of which 1 and 2 are the stored views and 0
 * becomes rootView. Dirty bit 0x2 comes from invalidateAll at construction and 0x1 from
 * setIsNight, each set under the object's lock before a rebind request. executeBindings takes the
 * bits and, if either is set, repaints the row background with mIsNight through ChangeSkinUtils.
 */
package com.ixnelia.module_newstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

/**
 * Binds newstock_details_brief_admin_admin_item: the views by id; isNight sets the root's background of the skin.
 */
public class NewstockDetailsBriefAdminAdminItemBindingImpl extends NewstockDetailsBriefAdminAdminItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the indices the three-argument constructor reads from the
     * array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.expanded_view, 1);
        sViewsWithIds.put(R.id.image_vieww, 2);
    }

    private final View rootView;

    public NewstockDetailsBriefAdminAdminItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is read as rootView, 1 holds expanded_view and 2 holds image_vieww.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public NewstockDetailsBriefAdminAdminItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]);
        this.rootView = (View) bindings[0];
        // Clears the tag used during mapping before root is tagged with this binding.
        this.rootView.setTag(null);
        setRootTag(root);
        // Queues the first paint with the default mIsNight of false.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            // The argument must be a non-null Boolean, because unboxing a null throws
            // NullPointerException.
            setIsNight((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        this.mIsNight = isNight;
        // Shares the lock with executeBindings, so a change made during a pass is kept for the
        // following pass.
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
            // Snapshot and reset happen in one locked step.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, flags of 0x1, 0x2 or 0x3 all pass the 0x3 test and paint once, while 0
        // skips the call.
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
            // Replaces the flags with 0x2, which still paints on the next pass even if 0x1 was
            // pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
