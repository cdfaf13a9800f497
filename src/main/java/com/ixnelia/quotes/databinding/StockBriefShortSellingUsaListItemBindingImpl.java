/*
 * Binds a three-column list row to a single night-mode flag. setIsNight stores the flag, marks bit
 * 0x1 and requests a rebind. executeBindings then clears the pending bits under the lock and, when
 * 0x1 or the full-rebind bit 0x2 is set, restyles the three column text views and the root
 * container together.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdevan.comm.utils.ChangeSkinUtils;

import unnamed.BindingPropertyIds;

public class StockBriefShortSellingUsaListItemBindingImpl extends StockBriefShortSellingUsaListItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StockBriefShortSellingUsaListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root at slot 0 and the columns at slots 1 to 3. No id-only views are
        // mapped, because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public StockBriefShortSellingUsaListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.tvSecondColumn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFirstColumn.setTag(null);
        this.tvThirdColumn.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first executeBindings applies the
        // night styling once.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // isNight is the only variable this layout accepts, and other ids return false. A null
        // value fails the unboxing cast with NullPointerException.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x3 mask, so every call to this setter restyles all four
            // views on the next pass.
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
            // Taking and zeroing the flags under the lock lets a setIsNight that runs at the same
            // time set a new bit, which a later pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsNight = mIsNight;
        // 0x3 covers both a flag change (0x1) and a full rebind (0x2); for example, flags of 0x2
        // after construction still give a non-zero result, so the views are styled.
        if ((dirtyFlags & 0x3L) != 0) {
            ChangeSkinUtils.set333ToCCCColorBA(this.tvSecondColumn, IsNight);
            ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvFirstColumn, IsNight);
            ChangeSkinUtils.set333ToCCCColorBA(this.tvThirdColumn, IsNight);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IsNight
        flag 1 (0x2L): null
    flag mapping end*/
}
