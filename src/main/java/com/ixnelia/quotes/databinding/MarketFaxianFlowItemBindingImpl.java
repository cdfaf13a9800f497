/*
 * Applies a night flag to a list row: its clickable background, a divider and three text colours.
 * setIsNight marks bit 0 and invalidateAll marks bit 2. executeBindings restyles all five bound
 * views when either bit is set. The position variable is stored but never read by any binding. The
 * flag is a Boolean that may be null.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class MarketFaxianFlowItemBindingImpl extends MarketFaxianFlowItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 7 are reached by id and receive no binding; the array has 8 slots in all.
        sViewsWithIds.put(R.id.rl_content, 5);
        sViewsWithIds.put(R.id.tv_total_zhanbi, 6);
        sViewsWithIds.put(R.id.tv_fund, 7);
    }

    // bit 0: isNight changed, bit 2: full rebind requested
    public long mDirtyFlags = -1L;

    public MarketFaxianFlowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is the length of the bindings array, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public MarketFaxianFlowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, so onFieldChange never drives a rebind.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the mapping tag on each of the five bound views once it is stored.
        this.llRoot.setTag(null);
        this.viewDivider.setTag(null);
        this.tvValue.setTag(null);
        this.tvStockCode.setTag(null);
        this.tvStockName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here a full rebind is bit 2, not bit 1, and executeBindings tests with 0x5 to
                // match.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // Accepts both isNight and position; any other id returns false. Both casts let null
            // through without throwing.
            setIsNight((java.lang.Boolean) variable);
        }
        else if (BindingPropertyIds.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsNight(java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // Set under the lock shared with executeBindings, so the bit cannot be lost to a
            // concurrent clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        // Schedules the bind; the views change only when executeBindings runs.
        super.requestRebind();
    }
    // position is not used by any binding expression, so no rebind is requested
    public void setPosition(java.lang.Integer Position) {
        this.mPosition = Position;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so later changes start a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsNight = mIsNight;
        boolean IsNightSafeUnbox = false;
        // 0x5 covers bits 0 and 2. After setIsNight the flags are 0x1, and 0x1 & 0x5 = 1. After
        // invalidateAll they are 0x4, and 0x4 & 0x5 = 4. setPosition sets no bit, so it never
        // leads here.
        if ((dirtyFlags & 0x5L) != 0) {
            IsNightSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(IsNight);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The row uses setBaseBackgroundItemClickCL, unlike the plain background call used for
            // root layouts in the other bindings.
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(this.llRoot, IsNightSafeUnbox);
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.viewDivider, IsNightSafeUnbox);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333ToC(this.tvValue, IsNightSafeUnbox);
            com.evdevan.comm.utils.ChangeSkinUtils.set999To666B74Color(this.tvStockCode, IsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvStockName, IsNightSafeUnbox);
        }
    }
}
