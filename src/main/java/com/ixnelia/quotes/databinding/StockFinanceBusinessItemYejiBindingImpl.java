/*
 * Recolors the three TextViews of a ConstraintLayout row for day or night from one nullable
 * Boolean, isNight. Every view is found through binding tags, since no id-only views are listed.
 * setIsNight and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * clears the bits under lock and passes the unboxed flag to ChangeSkinUtils.setBase333ToC for each
 * text.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;

import unnamed.BindingPropertyIds;

public class StockFinanceBusinessItemYejiBindingImpl extends StockFinanceBusinessItemYejiBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every mapped view is tagged; there are no id-only views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * 0x1 means isNight changed and 0x2 means invalidate all. The initial -1 reports pending work
     * until the constructor resets it.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public StockFinanceBusinessItemYejiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0 and the three texts at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public StockFinanceBusinessItemYejiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mFirstText.setTag(null);
        this.mSecondText.setTag(null);
        this.mThirdText.setTag(null);
        // Links this binding to the root so it can be looked up from that view later.
        setRootTag(root);
        // Queues the first pass; a still-null mIsNight gives the day colors.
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
        // Only the isNight id is handled; other ids return false, and a non-Boolean value fails
        // the cast.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        this.mIsNight = IsNight;
        // Shares a lock with executeBindings, so a change made during a pass is not cleared by it.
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
            dirtyFlags = mDirtyFlags;
            // Takes the flags and zeroes them in one locked step.
            mDirtyFlags = 0;
        }
        Boolean isNight = mIsNight;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;
        androidxDatabindingViewDataBindingSafeUnboxIsNight = ViewDataBinding.safeUnbox(isNight);

        // Example: flags 0x1 after setIsNight(true) pass the 0x3 mask, so all three texts are
        // recolored for night.
        if ((dirtyFlags & 0x3L) != 0) {
            ChangeSkinUtils.setBase333ToC(mFirstText, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase333ToC(mSecondText, androidxDatabindingViewDataBindingSafeUnboxIsNight);
            ChangeSkinUtils.setBase333ToC(mThirdText, androidxDatabindingViewDataBindingSafeUnboxIsNight);
        }
    }
}
