/*
 * Binds a horizontally scrolling table section to a primitive night-mode flag. setIsNight stores
 * the value, sets bit 0x1, notifies listeners and requests a rebind. executeBindings restyles the
 * content layout's background, the title and subtitle texts and the divider when bit 0x1 or the
 * full-invalidate bit 0x2 is pending. The scroll view, move layout, header row and RecyclerView
 * are only looked up by id.
 */
package com.velverio.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velverio.market.R;

import unnamed.BindingPropertyIds;

public class ItemviewHscrollRecycleviewBindingImpl extends ItemviewHscrollRecycleviewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 7 come from this table; slots 0 to 3 are the four tagged views that the
     * constructor untags and the flag styles.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_newstockHKSPACLookMoreStocListItem_tit, 4);
        sViewsWithIds.put(R.id.baseTableScrollView, 5);
        sViewsWithIds.put(R.id.ll_move_layout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    public ItemviewHscrollRecycleviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots, 0 to 7, are mapped before the casts in the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemviewHscrollRecycleviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velverio.market.view.tableview.view.BaseTableScrollView) bindings[5]
            , (com.velverio.market.view.tableview.view.NoTouchRelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // Flags become 0x2 so the first pass styles all four views.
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
            // This cast unboxes: a null value throws NullPointerException and a non-Boolean value
            // throws ClassCastException; other ids return false.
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
            // Example: flags at 0 become 0x1, and 0x1 & 0x3 is nonzero, so all four views restyle
            // on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setIsNight and invalidateAll lead to a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing together under the lock keeps any bit set during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all four helpers get the same value even if setIsNight runs meanwhile.
        boolean isNight = mIsNight;

        if ((dirtyFlags & 0x3L) != 0) {
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.contentLayout, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.titleText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.subtitleText, isNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.dividerView, isNight);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
