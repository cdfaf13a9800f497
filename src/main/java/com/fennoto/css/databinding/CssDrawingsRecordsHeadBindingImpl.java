/*
 * Binds the records header row and gives its seven text columns a night or day text style through
 * ChangeSkinUtils. setIsNight stores the flag and marks bit 0x1 dirty, and invalidateAll marks bit
 * 0x2. executeBindings clears the bits under the lock and restyles all seven views when either bit
 * was set. The root layout is mapped into the array, but executeBindings never restyles it.
 */
package com.fennoto.css.databinding;

import android.view.View;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.fennoto.css.R;

public class CssDrawingsRecordsHeadBindingImpl extends CssDrawingsRecordsHeadBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the transfer_head container is found by id; it goes in slot 8, after the eight
        // tagged views at 0 to 7.
        sViewsWithIds.put(R.id.transfer_head, 8);
    }

    public CssDrawingsRecordsHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 9 slots: llRoot at 0, seven text views at 1 to 7, and the id-only container at
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CssDrawingsRecordsHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.llRoot.setTag(null);
        this.tvTime.setTag(null);
        this.tvStock.setTag(null);
        this.tvInstructions.setTag(null);
        this.tvStatus.setTag(null);
        this.tvQtys.setTag(null);
        this.tvOperation.setTag(null);
        this.tvInstructionsCn.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit set, so the columns are styled on the first pass even
        // before setIsNight is called.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so a caller that sets a variable this layout lacks can tell
        // it was ignored. A null value fails when it is unboxed to boolean.
        if (22 == variableId) {
            setIsNight((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is nothing to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsNight = this.mIsNight;
        // If IsNight was never set, the pass still runs because of the invalidateAll bit and uses
        // the field's default of false.
        if ((dirtyFlags & 0x3L) != 0) {

            ChangeSkinUtils.setA6A9B6To666B74Color(this.tvTime, IsNight);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.tvStock, IsNight);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.tvInstructions, IsNight);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.tvStatus, IsNight);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.tvQtys, IsNight);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.tvOperation, IsNight);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.tvInstructionsCn, IsNight);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IsNight
        flag 1 (0x2L): null
    flag mapping end*/
}
