/*
 * Binds a column-header row to a single night-mode flag. The row's root, titleLayout, takes a
 * background from the flag, and its three title text views take their text styling from the same
 * flag. setIsNight marks bit 0x1 and requests a rebind, and executeBindings applies all four calls
 * whenever bit 0x1 or the full-rebind bit 0x2 is pending.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdevan.comm.utils.ChangeSkinUtils;

import unnamed.BindingPropertyIds;

public class StockBriefShortSellingUsaTitleItemBindingImpl extends StockBriefShortSellingUsaTitleItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final android.widget.TextView mboundView3;

    public StockBriefShortSellingUsaTitleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout at slot 0 and the three text views at slots 1 to 3, with no
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public StockBriefShortSellingUsaTitleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.tvSecondTitle.setTag(null);
        this.titleLayout.setTag(null);
        // The slot 3 text view has no field in the base binding, so this class keeps its own
        // reference to style it.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvFirstTitle.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x2, so the first pass styles the header once.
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
        // Any id other than isNight returns false. The unboxing cast throws NullPointerException
        // on a null value.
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
            // Zeroing the flags inside the lock keeps a setIsNight made during this pass from
            // being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsNight = mIsNight;
        // Either bit 0x1 or 0x2 triggers the block, and all three titles plus the root background
        // change together from the one flag.
        if ((dirtyFlags & 0x3L) != 0) {
            ChangeSkinUtils.setA6A9B6To666B74Color(this.tvSecondTitle, IsNight);
            ChangeSkinUtils.setBaseBackgroundCl(this.titleLayout, IsNight);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.mboundView3, IsNight);
            ChangeSkinUtils.setA6A9B6To666B74Color(this.tvFirstTitle, IsNight);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IsNight
        flag 1 (0x2L): null
    flag mapping end*/
}
