/*
 * Binds a list row made of a root RelativeLayout, an inner container, a selection image and a text
 * view. Only the text view changes with state. When the night flag is set or invalidateAll runs,
 * executeBindings unboxes the flag and passes it with the view to
 * ChangeSkinUtils.setA6A9B6To666B74Color. The two inputs use separate dirty bits, 0x1L and 0x2L,
 * and one 0x3L test covers both.
 */
package com.example.personalandmessage.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.example.personalandmessage.R;

import unnamed.BindingPropertyIds;

public class PersonalLogoutItemSelectReasonBindingImpl extends PersonalLogoutItemSelectReasonBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 are located by id. Slot 0, the root, and slot 1, the reason text, come
        // from layout tags.
        sViewsWithIds.put(R.id.rl_container, 2);
        sViewsWithIds.put(R.id.iv_select, 3);
    }
    public final android.widget.RelativeLayout mboundView0;

    public PersonalLogoutItemSelectReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots, which covers indices 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PersonalLogoutItemSelectReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the mapping tag on the text view once the superclass holds it.
        this.reasonText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit so the first pass colors the text even if the night
                // flag is never set.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // The cast throws ClassCastException for a non-Boolean value. A null value is
            // accepted.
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
            // Sets bit 0x1L, which executeBindings tests through the 0x3L mask.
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
            // Takes a snapshot of the mask and zeroes it atomically, so a concurrent setter's bit
            // lands in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;

        // Example: the value 0x1L after setIsNight, or 0x2L after invalidateAll, gives a nonzero
        // result with 0x3L. Zero skips the update.
        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox maps a null Boolean to false, which selects the day color.
                boolean isNight_ = androidx.databinding.ViewDataBinding.safeUnbox(isNight);

                com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.reasonText, isNight_);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IsNight
        flag 1 (0x2L): null
    flag mapping end*/
}
