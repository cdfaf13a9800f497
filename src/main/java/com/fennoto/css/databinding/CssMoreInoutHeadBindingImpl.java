/*
 * Applies a night-mode flag to the seven column text views of a row layout. The constructor
 * gathers nine views into a slot array, clears their binding tags and marks the whole binding
 * dirty. setIsNight, reached directly or through setVariable, stores the flag, sets a dirty bit
 * and schedules a rebind. executeBindings then takes and clears the dirty bits under the object
 * lock. It passes each column view, together with the flag, to
 * ChangeSkinUtils.setA6A9B6To666B74Color.
 */
package com.fennoto.css.databinding;

import android.view.View;

import com.fennoto.css.R;

public class CssMoreInoutHeadBindingImpl extends CssMoreInoutHeadBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that are found by resource id rather than by binding tag to their slot in the
     * bindings array; transfer_head lands in slot 8, the last of nine.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.transfer_head, 8);
    }

    public CssMoreInoutHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and returns 9 slots: the tagged views fill slots 0 to 7
        // and transfer_head fills slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CssMoreInoutHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags mapBindings used to find these views are no longer needed once the references
        // are held, so they are set to null.
        this.rootLayout.setTag(null);
        this.sixthColumnText.setTag(null);
        this.fifthColumnText.setTag(null);
        this.fourthColumnText.setTag(null);
        this.firstColumnText.setTag(null);
        this.seventhColumnText.setTag(null);
        this.secondColumnText.setTag(null);
        this.thirdColumnText.setTag(null);
        setRootTag(root);
        // The field initializer has already run at this point, so this replaces the all-ones start
        // value with 0x2. That guarantees the first executeBindings colors the columns even if
        // setIsNight is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, so a pending 0x1 bit is replaced.
                // Nothing is lost, because executeBindings tests both bits with one mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setIsNight or invalidateAll until the next executeBindings
            // zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 22 is handled; any other id leaves the binding unchanged and returns false. For
        // id 22, a null value fails the unboxing cast with a NullPointerException, and a
        // non-Boolean fails with a ClassCastException.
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
        // The flag is written before the dirty bit is set. A rebind that sees bit 0x1 after taking
        // the same lock therefore reads the new value.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // setIsNight calls before the pass are applied as one, using the last value.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes zero local fields, so no observable is tracked and there is never
        // a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock. A setIsNight that arrives while the
            // views are being colored then sets a fresh bit and causes another pass instead of
            // being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNight = mIsNight;

        // The 0x3 mask covers both bits. Right after construction the flags are 0x2, and after
        // setIsNight(true) they are 0x1; either way the result is non-zero and the colors are
        // applied. With flags of 0, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.sixthColumnText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.fifthColumnText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.fourthColumnText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.firstColumnText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.seventhColumnText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.secondColumnText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.thirdColumnText, isNight);
        }
    }
    // bit 0x1: isNight changed; bit 0x2: full rebind requested
    public long mDirtyFlags = 0xffffffffffffffffL;
}
