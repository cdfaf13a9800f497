/*
 * Colors the six column text views of a list header according to a night-mode flag. Eight slots
 * are collected, tags are cleared and a full rebind is requested at construction. setIsNight sets
 * dirty bit 0x1 and schedules a pass. executeBindings takes and clears the bits under the lock. It
 * then sends each column view and the flag to ChangeSkinUtils.setA6A9B6To666B74Color.
 */
package com.fennoto.css.databinding;

import android.view.View;

import com.fennoto.css.R;

public class CssSwapListHeadBindingImpl extends CssSwapListHeadBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * transfer_head is found by id and stored in slot 7; slots 0 to 6 come from binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.transfer_head, 7);
    }

    public CssSwapListHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A count of 8 covers slots 0 to 7, the highest index used by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CssSwapListHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 and slot 0 are both cast to LinearLayout, and slots 1 to 6 are the column text
        // views in the base constructor's order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // After mapping, the binding tags are cleared because direct references are now held.
        this.rootLayout.setTag(null);
        this.secondColumnText.setTag(null);
        this.thirdColumnText.setTag(null);
        this.fourthColumnText.setTag(null);
        this.firstColumnText.setTag(null);
        this.fifthColumnText.setTag(null);
        this.sixthColumnText.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the header columns are colored on the first pass even if
        // isNight is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. A waiting 0x1 bit disappears, which changes nothing,
                // because both bits lead to the same update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a pass is owed. A parent binding that includes this layout can
            // also read this result.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true and applies the value only for id 22. A null value throws on unboxing;
        // other ids return false.
        boolean variableSet = true;
        // 22 is the id of the isNight variable
        if (22 == variableId) {
            setIsNight((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(boolean IsNight) {
        // Stores the flag before marking bit 0x1, so the next pass reads this value.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        // Only schedules the pass; several calls before it runs result in a single recolor with
        // the last flag.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, this never finds a change to rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock means that changes arriving mid-pass set new bits
            // and are handled by a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNight = mIsNight;

        // Example: after setIsNight(true) the flags are 0x1, and 0x1 & 0x3 is 1, so all six
        // columns are recolored. With flags of 0, the block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.secondColumnText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.thirdColumnText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.fourthColumnText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.firstColumnText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.fifthColumnText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.sixthColumnText, isNight);
        }
    }
    // bit 0x1: isNight changed; bit 0x2: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
