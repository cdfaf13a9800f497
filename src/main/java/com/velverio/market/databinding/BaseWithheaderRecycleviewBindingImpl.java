/*
 * Binds a list screen with a header to two variables, of which only isNight affects the views. The
 * header is found by id, and the refresh list and root are found by tag and then cleared.
 * setIsNight marks bit 0x1 and schedules a rebind. invalidateAll marks 0x4, and executeBindings
 * repaints both backgrounds when the flags meet the 0x5 mask.
 */
package com.velverio.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.R;

import unnamed.BindingPropertyIds;

public class BaseWithheaderRecycleviewBindingImpl extends BaseWithheaderRecycleviewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The header takes slot 2 by id, and slots 0 and 1 come from tags, giving the 3 passed to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.baseHeaderView, 2);
    }

    public BaseWithheaderRecycleviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public BaseWithheaderRecycleviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velverio.market.view.tableview.BaseHeaderView) bindings[2]
            , (com.velverio.market.view.tableview.BaseRefreshRecycleView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.refreshRecycleView.setTag(null);
        this.rlRoot.setTag(null);
        setRootTag(root);
        // The first pass runs after the fields are set, since it paints refreshRecycleView and
        // rlRoot.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the full-refresh bit is 0x4, not 0x2, and it matches the 0x5 mask used in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // isNight and isHeaderVisible are accepted and any other id returns false; a non-Boolean
        // value for either throws ClassCastException.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else if (BindingPropertyIds.isHeaderVisible == variableId) {
            setIsHeaderVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // For example, 0x1 & 0x5 = 1, so a flag change alone triggers a repaint.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    public void setIsHeaderVisible(Boolean IsHeaderVisible) {
        // The value is only stored: no bit is marked and no rebind is requested, so this call
        // alone changes nothing on screen.
        this.mIsHeaderVisible = IsHeaderVisible;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset share one lock so that bits set during the pass survive for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isNight = mIsNight;
        boolean isNightUnBox = false;

        // After construction the flags are 0x4 and 0x4 & 0x5 = 4, so the first pass paints both
        // views.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null flag becomes false, giving the day background.
                isNightUnBox = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both backgrounds are set from the same unboxed flag in every pass.
            ChangeSkinUtils.setBaseBackgroundCl(this.refreshRecycleView, isNightUnBox);
            ChangeSkinUtils.setBaseBackgroundCl(this.rlRoot, isNightUnBox);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
