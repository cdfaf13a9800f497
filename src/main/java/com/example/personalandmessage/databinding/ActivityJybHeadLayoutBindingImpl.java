/*
 * Binds a layout that has a title bar, a SmartRefreshLayout, an empty-state frame view and a
 * RecyclerView under a root LinearLayout, and drives a single value, isNight. setIsNight stores
 * the flag, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears those bits under the object lock. When either bit is present,
 * it picks a night or day color for the root's background and applies it.
 */
package com.example.personalandmessage.databinding;

import android.view.View;

import com.example.personalandmessage.R;

import unnamed.BindingPropertyIds;

public class ActivityJybHeadLayoutBindingImpl extends ActivityJybHeadLayoutBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_titleview, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.emptyFrameView, 3);
        sViewsWithIds.put(R.id.recycleview, 4);
    }
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout mboundView0;

    public ActivityJybHeadLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four id-mapped views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityJybHeadLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evdevan.comm.base.BaseEmptyFrameView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (com.evdevan.comm.view.TopTitleView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // The cast unboxes to a primitive, so passing null for isNight throws a
            // NullPointerException instead of falling back to false.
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
            // The bit must be set before requestRebind so the scheduled pass sees it under the 0x3
            // mask; the OR keeps any pending 0x2.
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
        // Copy then clear under the lock, so a setter called while views are being updated leaves
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsNight = this.mIsNight;
        int colorBackground = 0;

        // Bit 0x1 comes from setIsNight and 0x2 from invalidateAll; with neither set, the
        // background is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= IsNight ? 0x8L : 0x4L;
            }
            // Example: after construction the flags are 0x2, so with isNight false the first pass
            // applies jyb_base_white; setIsNight(true) then sets 0x1 and the next pass applies
            // color_night_bg.
            colorBackground = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView0, IsNight ? R.color.color_night_bg : R.color.jyb_base_white);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // read androidx.databinding.adapters.ViewBindingAdapter.setBackground(android.view.View, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBackground))
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBackground));
        }
    }
}
