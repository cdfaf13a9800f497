/*
 * Styles a two-view layout for day or night: the RelativeLayout at slot 0 and the TextView at slot
 * 1. The flag arrives through setVariable or setIsNight, which sets a dirty bit and requests a
 * rebind. executeBindings clears the bits under the lock and, if either bit was set, passes the
 * unboxed flag to two ChangeSkinUtils helpers.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;

import unnamed.BindingPropertyIds;

public class InstitutionDetailItemFootviewBindingImpl extends InstitutionDetailItemFootviewBinding   {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // Bit 0: isNight changed; bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Both tables are null because there are no includes and no views listed by id, so the
        // two-slot array holds only the two bound views.
        sViewsWithIds = null;
    }

    public InstitutionDetailItemFootviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public InstitutionDetailItemFootviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.textView28.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit, so without a flag the first pass applies the day look,
        // since null unboxes to false.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the isNight id is accepted; other ids return false, and a non-Boolean value makes
        // the cast throw.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts true because mDirtyFlags is initialised to -1 and only executeBindings zeroes
            // it.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset share one lock, so a flag set after this point marks a new pass
            // instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsNight = mIsNight;


        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // Example: setIsNight(false) after construction leaves dirty at 0x2 | 0x1 = 0x3.
                // The mask check passes and both views get day styling.
                androidxDatabindingViewDataBindingSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(IsNight);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                ChangeSkinUtils.setBaseBackgroundItemClickCL(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                ChangeSkinUtils.setA6A9B6To666B74Color(this.textView28, androidxDatabindingViewDataBindingSafeUnboxIsNight);
        }
    }
}
