/*
 * Binds one confirmation list row and sets the text color of its value view for day or night mode.
 * setIsNight stores the flag and marks dirty bit 0x1, invalidateAll marks bit 0x2, and
 * executeBindings, when either bit is set, passes tvItemValue to a ChangeSkinUtils helper. The
 * name view is found by id only and is never restyled.
 */
package com.fennoto.module.tradeeipo.databinding;

import android.view.View;

import com.fennoto.module.tradeeipo.R;

import unnamed.BindingPropertyIds;

public class BtradeCommEipoSubscribeConfirmItemLayoutBindingImpl extends BtradeCommEipoSubscribeConfirmItemLayoutBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The name view sits in slot 2 as an id-only view, so it gets no styling in
        // executeBindings.
        sViewsWithIds.put(R.id.tv_itemName, 2);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public BtradeCommEipoSubscribeConfirmItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at 0, tvItemValue at 1 and the name view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public BtradeCommEipoSubscribeConfirmItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the value view had a binding tag to clear; the id-only name view is left alone.
        this.tvItemValue.setTag(null);
        setRootTag(root);
        // Schedules the first bind with bit 0x2, so the value view is colored even if isNight is
        // never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A non-Boolean value throws ClassCastException; any other id returns false.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // Set under the lock after the field write, so the scheduled bind sees the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset together under the lock, so no update is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsNight = mIsNight;
        long isNightDirtyFlags = dirtyFlags & 0x3L;
        // Unboxes only when something is dirty; a null flag becomes false, which selects day
        // colors.
        boolean isNight = isNightDirtyFlags != 0 ? androidx.databinding.ViewDataBinding.safeUnbox(IsNight) : false;
        if (isNightDirtyFlags != 0) {
            // The view and the flag are passed to a ChangeSkinUtils helper.
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvItemValue, isNight);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
