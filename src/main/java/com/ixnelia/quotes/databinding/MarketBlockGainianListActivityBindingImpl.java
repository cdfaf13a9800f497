/*
 * Applies night or day styling to a list screen's root, refresh layout and three text views
 * through ChangeSkinUtils, keyed on a nullable isNight Boolean. setIsNight records the value, sets
 * dirty bit 0x1 and requests a rebind; invalidateAll resets the flags to 0x2. executeBindings
 * swaps the flags out under the lock. If 0x1 or 0x2 was set, it passes one unboxed boolean to all
 * five styling calls, so they always agree on the mode.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class MarketBlockGainianListActivityBindingImpl extends MarketBlockGainianListActivityBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists slots 6 to 11 of the 12-slot bindings array by layout id. Slots 0 to 5 are not listed
     * here; several are kept as fields for styling.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_titleview, 6);
        sViewsWithIds.put(R.id.rl_title, 7);
        sViewsWithIds.put(R.id.stock_ranck_divider1, 8);
        sViewsWithIds.put(R.id.recycler_block, 9);
        sViewsWithIds.put(R.id.emptyFrameView, 10);
        sViewsWithIds.put(R.id.include_authority_layout, 11);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;

    /**
     * Begins fully set; invalidateAll in the constructor then leaves 0x2 so the first pass styles
     * all five targets.
     */
    public long mDirtyFlags = -1L;

    public MarketBlockGainianListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(com.evdevan.comm.base.BaseLoadingEmptyView) bindings[10]
            ,(com.velverio.market.view.MarketBottomAuthorityTipView) bindings[11]
            ,(android.widget.TextView) bindings[4]
            ,(androidx.recyclerview.widget.RecyclerView) bindings[9]
            ,(com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            ,(android.widget.RelativeLayout) bindings[7]
            ,(android.view.View) bindings[8]
            ,(com.evdevan.comm.view.TopTitleView) bindings[6]
            ,(android.widget.TextView) bindings[1]
            ,(android.widget.TextView) bindings[2]
            ,(android.widget.TextView) bindings[3]
            );
        // Clears the tags used during mapBindings on each view this binding styles, before
        // setRootTag records the binding on the root.
        this.rootView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        this.tvGaijian.setTag(null);
        this.tvZdf.setTag(null);
        this.tvTurnrate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public MarketBlockGainianListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment, so a queued 0x1 disappears, but 0x2 alone passes the 0x3 mask and
                // the current mIsNight is read anyway.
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
        // Returns false for any id except isNight; a wrongly typed value fails at the Boolean
        // cast.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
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
        // The snapshot-and-clear under the lock lets a concurrent setIsNight mark 0x1 again and
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        java.lang.Boolean safeUnboxIsNight = false;
        boolean isNightSafeUnbox1 = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null isNight is treated as false, and that false goes to all five calls.
                if (isNight != null) {
                    // read isNight.booleanValue()
                    safeUnboxIsNight = isNight.booleanValue();
                }
                // read safeUnbox(isNight)
                isNightSafeUnbox1 = safeUnboxIsNight;
        }
        // Example: after setIsNight(false) the flags are 0x1, 0x1 & 0x3 is nonzero, and every call
        // receives false. The divider call goes through getInstance() while the others are static.
        if ((dirtyFlags & 0x3L) != 0) {

            com.evdevan.comm.utils.ChangeSkinUtils.getInstance().setNewDividerColor(this.rootView, isNightSafeUnbox1);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.refreshLayout, isNightSafeUnbox1);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvGaijian, isNightSafeUnbox1);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvZdf, isNightSafeUnbox1);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvTurnrate, isNightSafeUnbox1);
        }
    }
}
