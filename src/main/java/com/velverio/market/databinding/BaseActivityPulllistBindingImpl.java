/*
 * Applies day or night skin colors to a pull-to-refresh list screen from one primitive night flag.
 * The constructor maps 14 views and keeps slot 2 in mboundView2, since no superclass argument
 * takes it. It then clears the binding tags and queues a full bind. setIsNight stores the flag and
 * sets bit 0x1. executeBindings takes the bits under the lock and, if 0x1 or the rebind-all bit
 * 0x2 is set, passes the flag to four ChangeSkinUtils calls.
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

public class BaseActivityPulllistBindingImpl extends BaseActivityPulllistBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.traderingview, 5);
        sViewsWithIds.put(R.id.top_titleview, 6);
        sViewsWithIds.put(R.id.recyclerstep, 7);
        sViewsWithIds.put(R.id.rl_margin_ad, 8);
        sViewsWithIds.put(R.id.img_margin, 9);
        sViewsWithIds.put(R.id.imgc, 10);
        sViewsWithIds.put(R.id.lljrsq, 11);
        sViewsWithIds.put(R.id.tvjrsq, 12);
        sViewsWithIds.put(R.id.iv_loading, 13);
    }
    // views
    @NonNull
    public final android.view.View mboundView2;

    public BaseActivityPulllistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: indices 0 to 4 are filled from binding tags and 5 to 13 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public BaseActivityPulllistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pulltorefresh.library.PullToRefreshListView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.evdevan.comm.view.TopTitleView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[12]
            );
        this.pullListView.setTag(null);
        this.rlRoot.setTag(null);
        this.bigDivider.setTag(null);
        // Slot 2 is not passed to the superclass, so this class keeps its own reference to it;
        // executeBindings gives it the divider color.
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask that executeBindings tests, so on its own it
                // forces all four views to be restyled.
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
            // The variable must be a non-null Boolean: it is unboxed into the primitive parameter
            // of setIsNight, so a null value fails there.
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(boolean isNight) {
        // Being a primitive, this field needs no safeUnbox in executeBindings.
        this.mIsNight = isNight;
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
        synchronized(this) {
            // Taking and clearing the bits under one lock keeps a concurrent setIsNight from being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNight = mIsNight;

        // Example: after setIsNight(true) the flags are 0x1, and 0x1 & 0x3 = 0x1, so all four
        // calls run with true; flags 0 skips them.
        if ((dirtyFlags & 0x3L) != 0) {

            ChangeSkinUtils.setBaseBackgroundCl(this.pullListView, isNight);
            ChangeSkinUtils.setBaseBackgroundCl(this.rlRoot, isNight);
            ChangeSkinUtils.setBigDividerColor(this.bigDivider, isNight);
            ChangeSkinUtils.setDividerColor(this.mboundView2, isNight);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // 0x1L: isNight changed, 0x2L: rebind all
}
