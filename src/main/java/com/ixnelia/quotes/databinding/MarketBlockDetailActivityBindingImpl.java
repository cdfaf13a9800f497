/*
 * Switches the background of two containers between day and night through ChangeSkinUtils, based
 * on a nullable isNight Boolean. setIsNight sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll resets the flags to 0x2. executeBindings clears the flags under the lock and, if
 * either bit was set, passes the unboxed flag to ChangeSkinUtils.setBaseBackgroundCl for g and
 * mboundView0.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class MarketBlockDetailActivityBindingImpl extends MarketBlockDetailActivityBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives layout ids for slots 3 to 13 of the bindings array; slots 0 to 2 are not listed here,
     * and mapBindings is asked for 14.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.include_authority_layout, 3);
        sViewsWithIds.put(R.id.top_titleview, 4);
        sViewsWithIds.put(R.id.rl_title, 5);
        sViewsWithIds.put(R.id.hot_plan_divider1, 6);
        sViewsWithIds.put(R.id.tv_title_1, 7);
        sViewsWithIds.put(R.id.tv_title_3, 8);
        sViewsWithIds.put(R.id.tv_title_2, 9);
        sViewsWithIds.put(R.id.hot_plan_divider2, 10);
        sViewsWithIds.put(R.id.refreshLayout, 11);
        sViewsWithIds.put(R.id.listview, 12);
        sViewsWithIds.put(R.id.emptyFrameView, 13);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;

    /**
     * All bits start set. The constructor's invalidateAll then leaves 0x2, so the first pass
     * styles both views even without an isNight value.
     */
    public long mDirtyFlags = -1L;

    public MarketBlockDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(com.evdevan.comm.base.BaseEmptyFrameView) bindings[13]
            ,(android.widget.TextView) bindings[6]
            ,(android.widget.TextView) bindings[10]
            ,(android.view.View) bindings[3]
            ,(android.widget.LinearLayout) bindings[1]
            ,(androidx.recyclerview.widget.RecyclerView) bindings[12]
            ,(android.widget.LinearLayout) bindings[2]
            ,(com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[11]
            ,(android.widget.RelativeLayout) bindings[5]
            ,(com.evdevan.comm.view.TopTitleView) bindings[4]
            ,(android.widget.TextView) bindings[7]
            ,(android.widget.TextView) bindings[9]
            ,(android.widget.TextView) bindings[8]
            );
        this.e.setTag(null);
        this.g.setTag(null);
        // The root layout slot 0 is kept as its own field here because executeBindings styles it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public MarketBlockDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1; the 0x3 mask in executeBindings still fires on 0x2
                // alone.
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
        // Only isNight is handled; other ids return false, and a non-Boolean value throws
        // ClassCastException.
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
        // Rebind requests can pile up before the pass runs, but executeBindings reads mIsNight
        // only once, so the latest value wins.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a concurrent setIsNight re-marks 0x1 rather
        // than being swallowed.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        java.lang.Boolean safeUnboxIsNight = false;
        boolean isNightSafeUnbox1 = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null isNight is left as false, so setBaseBackgroundCl receives false for both
                // views.
                if (isNight != null) {
                    // read isNight.booleanValue()
                    safeUnboxIsNight = isNight.booleanValue();
                }
                // read safeUnbox(isNight)
                isNightSafeUnbox1 = safeUnboxIsNight;
        }
        // Example: setIsNight(true) gives flags 0x1, 0x1 & 0x3 is nonzero, and both views are
        // passed true. If nothing is dirty, the method returns without touching either view.
        if ((dirtyFlags & 0x3L) != 0) {

            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.g, isNightSafeUnbox1);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, isNightSafeUnbox1);
        }
    }
}
