/*
 * Binds the new-stock news fragment's layout to a night-mode flag that sets the base background on
 * three nested containers: the root, the refresh layout and the inner RelativeLayout. The loading
 * and empty view and the RecyclerView are only exposed as fields. setIsNight sets bit 0x1,
 * invalidateAll in the constructor sets 0x2, and executeBindings applies the backgrounds when
 * either bit is pending.
 */
package com.ixnelia.module_newstock.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

public class NewStockNewsFragmentBindingImpl extends NewStockNewsFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 and 4 come from these ids. Slots 0 to 2 are views the layout tags for binding,
        // which is why the constructor clears tags on exactly those three.
        sViewsWithIds.put(R.id.emptyFrameView, 3);
        sViewsWithIds.put(R.id.recycleview, 4);
    }
    // views
    public final RelativeLayout mboundView2;

    public NewStockNewsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public NewStockNewsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.llRoot.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only isNight is handled, and any other id returns false. A value that is not a Boolean
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts null, which binds as day mode once safeUnbox turns it into false.
     */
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        long isNightDirty = dirtyFlags & 0x3L;

        boolean isNightSafeUnboxIsNight;

        // The unboxing and the background calls are gated by the same 0x3 mask, so the false
        // placeholder is never applied.
        if (isNightDirty != 0) {
                isNightSafeUnboxIsNight = ViewDataBinding.safeUnbox(isNight);
        } else {
                isNightSafeUnboxIsNight = false;
        }
        if (isNightDirty != 0) {
                // Each nested container is set on its own. A container left out of this block
                // would keep its old background after a theme change.
                ChangeSkinUtils.setBaseBackgroundCl(this.llRoot, isNightSafeUnboxIsNight);
                ChangeSkinUtils.setBaseBackgroundCl(this.mboundView2, isNightSafeUnboxIsNight);
                ChangeSkinUtils.setBaseBackgroundCl(this.refreshLayout, isNightSafeUnboxIsNight);
            }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Overwrites pending bits with the full-bind bit, replacing the all-ones starting value. The
     * stored flag is read during the bind, so no change is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
