/*
 * Applies a night-mode flag to the views of a list header layout through ChangeSkinUtils helpers.
 * The constructor maps 19 slots, passes sixteen views to the parent, keeps three locally and
 * schedules a first pass. setIsNight stores the flag, sets bit 0x1 and requests a rebind.
 * executeBindings reads and clears the bits under the lock and restyles ten views whenever the
 * night bit or the refresh bit 0x2 is set.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

public class NewstockHistorySponsorShareListHeaderBindingImpl extends NewstockHistorySponsorShareListHeaderBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids of views without binding markers map to slots 11 to 18. The slot count of 19 keeps
        // 18 as the highest index read.
        sViewsWithIds.put(R.id.relsshare, 11);
        sViewsWithIds.put(R.id.newstock_history_head_CHScrollshare, 12);
        sViewsWithIds.put(R.id.ll_sponsor_head_dark_zdfshare, 13);
        sViewsWithIds.put(R.id.ll_sponsor_head_sr_zdfshare, 14);
        sViewsWithIds.put(R.id.ll_sponsor_head_ssrshare, 15);
        sViewsWithIds.put(R.id.ll_sponsor_head_zxjshare, 16);
        sViewsWithIds.put(R.id.ll_sponsor_head_ljzdfshare, 17);
        sViewsWithIds.put(R.id.ll_rengouzanbishare, 18);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView3;
    @NonNull
    public final android.widget.LinearLayout mboundView4;

    public NewstockHistorySponsorShareListHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public NewstockHistorySponsorShareListHeaderBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 tells the parent that no fields are observed, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (com.ixnelia.module_newstock.view.MyCHScrollView3) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.aaMy.setTag(null);
        // These three views are not parent fields, but executeBindings styles them, so they are
        // kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvptxshare.setTag(null);
        this.tvshujinequ.setTag(null);
        this.tvshujine.setTag(null);
        this.tvzdfxone.setTag(null);
        this.tvzdfxtwo.setTag(null);
        this.tvzdfxthree.setTag(null);
        this.tvHeadLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the bits with 0x2 requests a full restyle. The constructor relies on
                // this so that the first pass runs even if isNight is never set.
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
        // Any id other than isNight returns false. Unboxing a null argument throws
        // NullPointerException.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(boolean IsNight) {
        // Storing the value before setting the bit under the lock means the pass that takes the
        // bit reads the new value.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to mark, so every call returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a setIsNight that arrives during the pass
            // from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNight = mIsNight;

        // A fresh binding has flags 0x2, and 0x2 & 0x3 = 2, so the first pass restyles all ten
        // views with the current mIsNight.
        if ((dirtyFlags & 0x3L) != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.aaMy, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView3, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView4, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvptxshare, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvshujinequ, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvshujine, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvzdfxone, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvzdfxtwo, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvzdfxthree, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvHeadLabel, isNight);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
