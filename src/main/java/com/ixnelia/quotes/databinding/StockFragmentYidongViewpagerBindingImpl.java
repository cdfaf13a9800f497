/*
 * Binds a view-pager fragment layout whose only bound expression sets the root background from
 * isNight. The constructor maps three slots, passes the ComposeView and FrameLayout to the
 * superclass, keeps the tagged root LinearLayout, and calls invalidateAll so the first pass runs.
 * setIsNight sets bit 0x1 and requests a rebind. executeBindings clears the bits under the lock
 * and passes the unboxed value, with false for null, to ChangeSkinUtils.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockFragmentYidongViewpagerBindingImpl extends StockFragmentYidongViewpagerBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 are found by id. Slot 0, the root, is located by its tag.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cv_segmented, 1);
        sViewsWithIds.put(R.id.fl_container, 2);
    }
    // 0x1: isNight changed, 0x2: full rebind
    public long mDirtyFlags = -1L;
    /**
     * The root layout is held here because the superclass constructor takes only the two id-mapped
     * views.
     */
    public final android.widget.LinearLayout mboundView0;

    public StockFragmentYidongViewpagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public StockFragmentYidongViewpagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full rebind bit, so the background is set on the first pass.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only isNight is handled. Any other id returns false.
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(Boolean IsNight) {
        this.mIsNight = IsNight;
        // ORed in, so a pending full rebind bit stays set.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = this.mIsNight;
        boolean booleanIsNight = false;

        // Mask 0x3 matches an isNight change or a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {


                // Null keeps the false default.
                if (isNight != null) {
                    booleanIsNight = isNight;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, booleanIsNight);
        }
    }
}
