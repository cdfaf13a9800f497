/*
 * Applies a night-mode flag to a list row made of a root layout and six column text views. Eight
 * slots are gathered, tags are cleared and a full rebind is requested at construction. setIsNight
 * marks bit 0x1 and schedules a pass. executeBindings then clears the bits under the lock. It
 * gives the root to setBaseBackgroundCl and each column view to set333ToCCCColorBA.
 */
package com.fennoto.css.databinding;

import android.view.View;

import com.fennoto.css.R;

public class CssSwapListItemBindingImpl extends CssSwapListItemBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only transfer_head is looked up by id, into slot 7; the other seven slots come from binding
     * tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.transfer_head, 7);
    }

    public CssSwapListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 8-slot array must cover slot 7, the largest index read by the casts that follow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CssSwapListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's parameter order: 7 and 0 as LinearLayouts, then
        // 2, 3, 4, 1, 5 and 6 as text views.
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
        // Each tagged view's tag is reset to null, because the binding holds the view directly
        // from now on.
        this.rootLayout.setTag(null);
        this.secondColumnText.setTag(null);
        this.thirdColumnText.setTag(null);
        this.fourthColumnText.setTag(null);
        this.firstColumnText.setTag(null);
        this.fifthColumnText.setTag(null);
        this.sixthColumnText.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first pass paints the row background and text before any
        // isNight is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2. A waiting 0x1 bit is discarded without effect,
                // because the same views are updated for either bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts only id 22, and throws on a null or non-Boolean value for that id. Any other id
        // returns false and changes nothing.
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

    @Override
    public void setIsNight(boolean IsNight) {
        // The flag is written before the dirty bit, so the pass that sees 0x1 reads this value.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        // The pass is scheduled, not run, so several calls before it collapse into one update with
        // the newest flag.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (the local field count is 0), so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock keeps a change made during the view updates for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNight = mIsNight;

        // Either bit triggers the update. For example, flags of 0x2 after construction give 0x2 &
        // 0x3 = 2, so the background and all six text colors are applied.
        if ((dirtyFlags & 0x3L) != 0) {
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.secondColumnText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.thirdColumnText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.fourthColumnText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.firstColumnText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.fifthColumnText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.sixthColumnText, isNight);
        }
    }
    // bit 0x1: isNight changed; bit 0x2: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
