/*
 * Binds the letter-header row of the broker list to a night-mode flag. It passes the row container
 * to a skin helper on the first pass and after each flag change. setIsNight and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * a lock before acting.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

public class MarginBrokerSearchListItemLetterBindingImpl extends MarginBrokerSearchListItemLetterBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The letter text is found by id in slot 1, and slot 0 is the tagged row.
        sViewsWithIds.put(R.id.tv_name, 1);
    }

    public MarginBrokerSearchListItemLetterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 2 covers slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public MarginBrokerSearchListItemLetterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.rlLetter.setTag(null);
        setRootTag(root);
        // Sets only bit 0x2, so the first pass runs with isNight unset, which reads as false.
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
            // Any id other than isNight returns false and changes nothing.
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setIsNight(Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // The lock keeps this OR from racing the clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so field changes never cause a rebind.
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

        // Either bit 0x1 (flag changed) or 0x2 (full invalidation) lets the pass apply the skin;
        // with flags at 0 the row is untouched.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read isNight
                    isNightJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.evdevan.comm.utils.ChangeSkinUtils.setF9F9F9To040910Color(this.rlLetter, isNightJavaLangBooleanFalse);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
