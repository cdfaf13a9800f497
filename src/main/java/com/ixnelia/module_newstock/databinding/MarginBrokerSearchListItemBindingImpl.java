/*
 * Binds a broker list row to a night-mode flag. When the flag is set or the binding is
 * invalidated, it passes the divider and the row container to skin helpers. setIsNight and
 * invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings then reads and
 * clears those bits under a lock and applies the flag.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

public class MarginBrokerSearchListItemBindingImpl extends MarginBrokerSearchListItemBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the name view is found by id, in slot 2. Slots 0 and 1 are the row and divider,
        // whose tags are cleared below.
        sViewsWithIds.put(R.id.tv_name_china, 2);
    }

    public MarginBrokerSearchListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 3 covers slots 0 through 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MarginBrokerSearchListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.divider.setTag(null);
        this.rlItem.setTag(null);
        setRootTag(root);
        // Sets only bit 0x2, so the first pass applies the skin with isNight unset, which
        // safeUnbox reads as false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            // Unknown variable ids return false and leave the flags unchanged.
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setIsNight(Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // Bit 0x1 records a night change; the lock pairs with the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist here, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean isNightJavaLangBooleanFalse = false;

        // For example, setIsNight(true) leaves 0x1, and 0x1 & 0x3 is nonzero, so both helpers run
        // with true.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read isNight
                    isNightJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ChangeSkinUtils.setDividerColor(this.divider, isNightJavaLangBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(this.rlItem, isNightJavaLangBooleanFalse);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
