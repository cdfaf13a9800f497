/*
 * Keeps the depth-chart screen's background in step with a night-mode flag. The constructor maps
 * the scroll root, its content layout and the chart view found by id, and setIsNight marks bit 0x1
 * and requests a rebind. executeBindings then passes the resolved flag to ChangeSkinUtils for the
 * content layout. Bit 0x2 marks a full refresh.
 */
package com.solvanix.crypto.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdevan.comm.utils.ChangeSkinUtils;

public class CryptoDepthChartFragmentBindingImpl extends CryptoDepthChartFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes; only depthChartView is located by id, in slot 2.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.solvanix.crypto.R.id.depthChartView, 2);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView rootScrollView;
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    /**
     * Walks the inflated tree once into three slots and delegates to the array constructor.
     */
    public CryptoDepthChartFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Only the chart view goes to the parent; the scroll root and the content layout become fields
     * of this class.
     */
    public CryptoDepthChartFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solvanix.crypto.view.DepthChartView) bindings[2]
            );
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x2 so the first pass sets the background, as day while the flag is
        // null.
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

    /**
     * Only the id in LARGE_MARGIN is routed, to setIsNight; any other id returns false, and a
     * non-Boolean value fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (unnamed.LayoutConstants.LARGE_MARGIN == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock, notifies listeners of the LARGE_MARGIN property and schedules a
     * rebind.
     */
    public void setIsNight(@Nullable Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(unnamed.LayoutConstants.LARGE_MARGIN);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: after setIsNight(true) the flags are 0x1, 0x1 & 0x3 is nonzero, and
     * setBaseBackgroundCl gets true for the content layout; the scroll root is not restyled by
     * this pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        java.lang.Boolean isNightValue = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // Null is read as false.
                if (isNight != null) {
                    // read isNight
                    isNightValue = isNight;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ChangeSkinUtils.setBaseBackgroundCl(this.contentLayout, isNightValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
