/*
 * Styles the block name text in a list item for night or day, based on a nullable isNight Boolean.
 * setIsNight sets dirty bit 0x1 and requests a rebind, and invalidateAll sets the flags to 0x2.
 * executeBindings clears the flags under the lock and, if either bit was set, hands the unboxed
 * flag to ChangeSkinUtils.set333ToCCCColorBA for tvBlockName.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class MarketBlockTeseItemBindingImpl extends MarketBlockTeseItemBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 2 to 7 of the eight-slot bindings array; slots 0 and 1 are not listed here and
     * are kept as mboundView0 and tvBlockName.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.shadow_layout, 2);
        sViewsWithIds.put(R.id.cs_content, 3);
        sViewsWithIds.put(R.id.tv_block_zdf, 4);
        sViewsWithIds.put(R.id.tv_stock_name, 5);
        sViewsWithIds.put(R.id.tv_stock_xj, 6);
        sViewsWithIds.put(R.id.tv_stock_zdf, 7);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;

    /**
     * Starts with all bits set until the constructor's invalidateAll leaves 0x2, which makes the
     * first pass style tvBlockName.
     */
    public long mDirtyFlags = -1L;

    public MarketBlockTeseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            ,(com.velverio.market.view.shadow.ShadowLayout) bindings[2]
            ,(android.widget.TextView) bindings[1]
            ,(android.widget.TextView) bindings[4]
            ,(android.widget.TextView) bindings[5]
            ,(android.widget.TextView) bindings[6]
            ,(android.widget.TextView) bindings[7]
            );
        this.tvBlockName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public MarketBlockTeseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate overwrites any pending 0x1; the 0x3 mask still catches 0x2.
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
        // Any id other than isNight yields false; a non-Boolean value for isNight throws
        // ClassCastException.
        if (BindingPropertyIds.isNight == variableId) {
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
        // Reading and zeroing the flags in one locked block keeps a concurrent setIsNight from
        // being lost, because it re-marks 0x1.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        java.lang.Boolean safeUnboxIsNight = false;
        boolean isNightSafeUnbox1 = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null isNight stays false, so the item is styled as if isNight were false.
                if (isNight != null) {
                    // read isNight.booleanValue()
                    safeUnboxIsNight = isNight.booleanValue();
                }
                // read safeUnbox(isNight)
                isNightSafeUnbox1 = safeUnboxIsNight;
        }
        // Example: setIsNight(true) gives flags 0x1, 0x1 & 0x3 is nonzero, and true is passed.
        // With no dirty bits the method leaves tvBlockName unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvBlockName, isNightSafeUnbox1);
        }
    }
}
