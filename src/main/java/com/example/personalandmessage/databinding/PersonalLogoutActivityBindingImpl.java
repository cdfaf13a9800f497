/*
 * Binds a screen layout with a root RelativeLayout, five text views, a title bar, a RecyclerView
 * and a button. Every view with a binding expression gets its styling from a ChangeSkinUtils
 * helper, and all of them are driven by one night flag. setIsNight stores the flag, sets dirty bit
 * 0x1L, notifies listeners and schedules a rebind. invalidateAll sets bit 0x2L instead.
 * executeBindings tests both bits with the mask 0x3L. When either bit is set, it restyles the root
 * and all five text views in a single pass, so they always share one day or night state.
 */
package com.example.personalandmessage.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.example.personalandmessage.R;

import unnamed.BindingPropertyIds;

public class PersonalLogoutActivityBindingImpl extends PersonalLogoutActivityBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_titleview, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.bt_next, 8);
    }
    public final android.widget.RelativeLayout mboundView0;
    public final android.widget.TextView mboundView1;
    public final android.widget.TextView mboundView3;
    public final android.widget.TextView mboundView4;

    public PersonalLogoutActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots. Slots 6, 7 and 8 are the ids in sViewsWithIds; slots 0 through 5 are views
        // found through their layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public PersonalLogoutActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 8, 7 and 6 and the tagged text views in slots 2 and 5 go to the superclass. Slots
        // 0, 1, 3 and 4 stay in this class's mboundView fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.evdevan.comm.view.TopTitleView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each tag-located view has its mapping tag cleared once it is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.a.setTag(null);
        this.d.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x2L bit falls inside the 0x3L mask, so the first pass after construction
                // styles every view.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // Only the isNight id is handled. A value that is not a Boolean fails the cast.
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
            // Sets 0x1L, the flag's own bit. It is tested together with 0x2L, so a change to the
            // flag alone still restyles every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        // Listeners are notified before the rebind is scheduled. Repeated requests made before the
        // pending pass runs are combined into one executeBindings call.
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
            // Clears the mask inside the lock after copying it. A setter that runs during the pass
            // then schedules a new pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null flag unboxes to false, so every view takes its day styling.
                boolean isNight_ = androidx.databinding.ViewDataBinding.safeUnbox(isNight);

                // The root gets the base background helper, four text views get the 333ToCCC color
                // helper and the last gets the A6A9B6To666B74 helper, and all of them receive the
                // same isNight_ value.
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, isNight_);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.mboundView1, isNight_);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.mboundView3, isNight_);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.mboundView4, isNight_);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.a, isNight_);
                com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.d, isNight_);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): IsNight
        flag 1 (0x2L): null
    flag mapping end*/
}
