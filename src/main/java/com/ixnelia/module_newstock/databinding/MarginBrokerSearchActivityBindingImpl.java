/*
 * Binds the broker search screen's layout to one night-mode flag and recolors five of its views
 * whenever that flag changes or the whole binding is invalidated. The constructor maps the view
 * tree into an indexed array and passes the typed views to the superclass. It then clears the
 * lookup tags and calls invalidateAll, so the first pass always runs. setIsNight and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits
 * under the same lock, and it calls the skin helpers only when bit 0x1 or 0x2 is set.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

public class MarginBrokerSearchActivityBindingImpl extends MarginBrokerSearchActivityBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 5 to 15 are found by these ids,
     * and slots 0 to 4 are the views whose tags the constructor clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_status_bar, 5);
        sViewsWithIds.put(R.id.iv_search, 6);
        sViewsWithIds.put(R.id.et_search, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.recycleview_container, 9);
        sViewsWithIds.put(R.id.recycleview, 10);
        sViewsWithIds.put(R.id.letter_view, 11);
        sViewsWithIds.put(R.id.tv_letter, 12);
        sViewsWithIds.put(R.id.bubble, 13);
        sViewsWithIds.put(R.id.recycleview_search, 14);
        sViewsWithIds.put(R.id.emptyFrameView, 15);
    }
    // views
    public final android.widget.RelativeLayout mboundView0;

    public MarginBrokerSearchActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 16 sizes the array to hold every slot from 0 through 15 that the casts below
        // read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public MarginBrokerSearchActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[15]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (com.evdevan.comm.view.LetterView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag that mapBindings used to locate each bound view, so the views carry no
        // binding tag after construction.
        this.bubbleLetterTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlSearch.setTag(null);
        this.searchView.setTag(null);
        this.tvSearchClear.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with just 0x2, so the first pass runs with mIsNight
        // unset, which safeUnbox turns into false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit, but 0x2 alone still passes the 0x3
                // test in executeBindings, so the night flag is reapplied anyway.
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
        // Only isNight is accepted; any other id returns false, so the caller can tell that this
        // layout has no such variable.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setIsNight(Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // The lock keeps this OR from racing the read-and-clear in executeBindings, so a
            // change made during a pass schedules another pass instead of being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean isNightJavaLangBooleanFalse = false;

        // The mask 0x3 covers both causes: setIsNight leaves 0x1 and invalidateAll leaves 0x2. For
        // example, flags of 0x1 give 0x1 & 0x3 = 1, so the views are recolored, while flags of 0
        // touch nothing.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read isNight
                    isNightJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.evdevan.comm.utils.ChangeSkinUtils.setRoundBgBG(this.bubbleLetterTv, isNightJavaLangBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, isNightJavaLangBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setF9F9F9To040910Color(this.rlSearch, isNightJavaLangBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.searchView, isNightJavaLangBooleanFalse);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvSearchClear, isNightJavaLangBooleanFalse);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
