/*
 * Binds the confirm dialog layout's views and restyles them for day or night mode. Construction
 * maps the views into a 17-slot array, passes most of them to the parent and keeps seven as
 * fields, then invalidates so that a first pass runs. setIsNight and invalidateAll each set a bit
 * in mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * object lock and, if either bit was set, passes every styled view and the stored flag to
 * ChangeSkinUtils.
 */
package com.fennoto.css.databinding;

import android.view.View;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.fennoto.css.R;

public class CssDrawingsConfirmDialogBindingImpl extends CssDrawingsConfirmDialogBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that have no binding expression to array slots 14 to 16, after
     * the tagged views at 0 to 13.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_choose, 14);
        sViewsWithIds.put(R.id.tv_cancel, 15);
        sViewsWithIds.put(R.id.tv_comfin, 16);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView mboundView11;
    public final android.widget.TextView mboundView13;
    public final android.widget.TextView mboundView4;
    public final android.widget.TextView mboundView5;
    public final android.widget.TextView mboundView7;
    public final android.widget.TextView mboundView9;

    public CssDrawingsConfirmDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 17 slots: 14 tagged views at 0 to 13 (the seven mboundView fields plus the
        // seven parent fields cleared below), then the three id-only views at 14 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public CssDrawingsConfirmDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which is why
        // onFieldChange returns false unconditionally.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each bound view's tag is cleared once mapBindings has placed the view in the array.
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvFee.setTag(null);
        this.tvInfo.setTag(null);
        this.tvMoney.setTag(null);
        this.tvP.setTag(null);
        this.tvQtys.setTag(null);
        this.tvStock.setTag(null);
        this.tvState.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending IsNight bit is dropped. The
                // full-rebind bit still matches the 0x3 mask, so the next pass restyles everything
                // anyway.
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

    /**
     * Only variable id 22 is accepted, and it is routed to setIsNight; any other id returns false.
     * A null value throws NullPointerException when unboxed, and a non-Boolean throws
     * ClassCastException.
     */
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

    /**
     * The field is written outside the lock and only the dirty bit is guarded. requestRebind
     * defers the styling to a later executeBindings pass.
     */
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
        // The bits are read and cleared together under the lock, so a bit set by another thread
        // during this pass survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsNight = this.mIsNight;
        // Either bit triggers the same work. For example, setIsNight(true) leaves 0x1 and
        // invalidateAll leaves 0x2, and both give a nonzero result against 0x3.
        if ((dirtyFlags & 0x3L) != 0) {

            ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.mboundView11, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.mboundView13, IsNight);
            ChangeSkinUtils.setDividerColor(this.mboundView4, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.mboundView5, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.mboundView7, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.mboundView9, IsNight);
            ChangeSkinUtils.setDividerColor(this.tvFee, IsNight);
            ChangeSkinUtils.setDividerColor(this.tvInfo, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvMoney, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvP, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvQtys, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvStock, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvState, IsNight);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IsNight
        flag 1 (0x2L): null
    flag mapping end*/
}
