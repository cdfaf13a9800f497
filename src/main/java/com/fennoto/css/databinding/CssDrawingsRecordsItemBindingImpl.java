/*
 * Binds one row of the drawings records list and styles its six text columns for night or day
 * through ChangeSkinUtils. The night flag arrives through setIsNight, or through setVariable with
 * id 22, which sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the bits
 * under the lock and restyles the columns when either that bit or the invalidateAll bit is set.
 * The root and the three views found by id are not restyled.
 */
package com.fennoto.css.databinding;

import android.view.View;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.fennoto.css.R;

public class CssDrawingsRecordsItemBindingImpl extends CssDrawingsRecordsItemBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Three views that have no binding expressions are located by id and placed in slots 7 to
        // 9.
        sViewsWithIds.put(R.id.transfer_head, 7);
        sViewsWithIds.put(R.id.tv_change, 8);
        sViewsWithIds.put(R.id.tv_undo, 9);
    }

    public CssDrawingsRecordsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 10 slots: llRoot and six text views at 0 to 6, then transfer_head, tv_change
        // and tv_undo at 7, 8 and 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CssDrawingsRecordsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the parameter order. For example, the first text view
        // passed comes from slot 3 and the last one from slot 9.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        this.llRoot.setTag(null);
        this.tvInstructions.setTag(null);
        this.tvInstructionsCn.setTag(null);
        this.tvQtys.setTag(null);
        this.tvStauts.setTag(null);
        this.tvStock.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits. Because the pass uses a single 0x3 mask, this still
                // leads to a full restyle with the current mIsNight.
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are cleared inside the lock, so a setIsNight call made during the styling
            // below leaves its bit set for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsNight = this.mIsNight;
        if ((dirtyFlags & 0x3L) != 0) {

            ChangeSkinUtils.set333ToCCCColorBA(this.tvInstructions, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvInstructionsCn, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvQtys, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvStauts, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvStock, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvTime, IsNight);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IsNight
        flag 1 (0x2L): null
    flag mapping end*/
}
