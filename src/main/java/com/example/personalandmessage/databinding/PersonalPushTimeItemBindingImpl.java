/*
 * Binds a row made of a root LinearLayout and one text view whose color follows the night flag.
 * setIsNight sets bit 0x1L and invalidateAll sets 0x2L. executeBindings checks both with the mask
 * 0x3L, and when either is set it resolves the day or night gray and writes it as the text color.
 */
package com.example.personalandmessage.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.example.personalandmessage.R;

import unnamed.BindingPropertyIds;

public class PersonalPushTimeItemBindingImpl extends PersonalPushTimeItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is null because no view here is located by id. Both slots come from layout
        // tags.
        sViewsWithIds = null;
    }
    public final android.widget.LinearLayout mboundView0;

    public PersonalPushTimeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root and 1 is the time text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public PersonalPushTimeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the mapping tag on the text view after it has been handed to the superclass.
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit makes the first pass color the text even when no flag was
                // supplied.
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
            // Bit 0x1L falls inside the 0x3L mask checked by executeBindings.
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
        // Takes a snapshot of the mask and zeroes it under the lock, so bits set during the pass
        // trigger a later one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        int timeTextTextColor = 0;

        // Example: the value 0x1L after setIsNight, or 0x2L after invalidateAll, gives a nonzero
        // result with 0x3L. Zero skips both the lookup and the write.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null flag unboxes to false, which selects the day gray.
                boolean isNight_ = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= (isNight_) ? 0x8L : 0x4L;
                }
                // Picks night_base_gray_color when the flag is true and jyb_base_color_999
                // otherwise, resolved through the text view's context.
                timeTextTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(timeText, (isNight_) ? R.color.night_base_gray_color : R.color.jyb_base_color_999);
        }
        // This uses the same mask as the computation, so the color written is always a resolved
        // one and never the zero default.
        if ((dirtyFlags & 0x3L) != 0) {
            this.timeText.setTextColor(timeTextTextColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IsNight
        flag 1 (0x2L): null
    flag mapping end*/
}
