/*
 * Gives the root of a refreshable recycler list layout a day or night background. The constructor
 * maps four slots, passes the empty view, recycler, refresh layout and root to the superclass,
 * clears only the root's binding tag and queues a full bind. setIsNight stores the nullable flag,
 * sets bit 0x1 and schedules a pass. executeBindings takes the bits under the lock and, if 0x1 or
 * 0x2 is set, unboxes the flag and calls setBaseBackgroundCl on the root.
 */
package com.velverio.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.R;

import unnamed.BindingPropertyIds;

public class BaseRefreshRecycleviewBindingImpl extends BaseRefreshRecycleviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.recycler_view_item, 2);
        sViewsWithIds.put(R.id.emptyFrameView, 3);
    }

    public BaseRefreshRecycleviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the tagged root, and slots 1 to 3 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BaseRefreshRecycleviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Only the root carries a binding tag; the other three views are found by id.
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test in executeBindings.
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
        if (BindingPropertyIds.isNight == variableId) {
            // Returns false for other ids; a value that is not a Boolean fails at the cast.
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean isNight) {
        this.mIsNight = isNight;
        synchronized(this) {
            // Guarded by the lock executeBindings uses when it reads and clears the bits.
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
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean isNightSafeUnboxIsNight = false;

        // A null flag unboxes to false. Example: with flags 0x2 from invalidateAll and no
        // setIsNight call, 0x2 & 0x3 = 2, so the root gets the day background.
        if ((dirtyFlags & 0x3L) != 0) {
                // read safeUnbox(isNight)
                isNightSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ChangeSkinUtils.setBaseBackgroundCl(this.rlRoot, isNightSafeUnboxIsNight);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // 0x1L: isNight changed, 0x2L: rebind all
}
