/*
 * Applies a night-mode flag to six views of a list row through ChangeSkinUtils helpers. The
 * constructor maps 14 slots, passes thirteen views to the parent, keeps one plain View locally and
 * schedules a first pass. setIsNight stores the flag and sets bit 0x1. executeBindings takes and
 * clears the bits under the lock and restyles when bit 0x1 or the refresh bit 0x2 is set.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

public class NewstockHkDaishangshiListItemBindingImpl extends NewstockHkDaishangshiListItemBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids of views without binding markers map to slots 7 to 13. The slot count of 14 keeps 13
        // as the highest index read.
        sViewsWithIds.put(R.id.llinear22, 7);
        sViewsWithIds.put(R.id.tv_pink, 8);
        sViewsWithIds.put(R.id.tv_an, 9);
        sViewsWithIds.put(R.id.tv_ah, 10);
        sViewsWithIds.put(R.id.rl_sendresult, 11);
        sViewsWithIds.put(R.id.iv_send_result, 12);
        sViewsWithIds.put(R.id.ivipostatus, 13);
    }
    // views
    @NonNull
    public final android.view.View mboundView6;

    public NewstockHkDaishangshiListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public NewstockHkDaishangshiListItemBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 tells the parent that no fields are observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing tags removes the markers that mapBindings used to locate these views.
        this.c.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.g.setTag(null);
        this.e.setTag(null);
        this.h.setTag(null);
        this.f.setTag(null);
        this.i.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the refresh bit is left. It falls inside the 0x3 mask, so one pass restyles
                // everything.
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
        // Other ids return false. Unboxing a null argument throws NullPointerException.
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
        // The value is written before the bit is set, so the pass that takes the bit reads the new
        // value. OR-ing keeps a pending refresh.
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
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a concurrent setIsNight earns another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNight = mIsNight;

        // After setIsNight the flags are 0x1, and 0x1 & 0x3 = 1, so all six helper calls run
        // together. No single view is restyled alone.
        if ((dirtyFlags & 0x3L) != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.mboundView6, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.g, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.e, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.h, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.f, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.i, isNight);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
