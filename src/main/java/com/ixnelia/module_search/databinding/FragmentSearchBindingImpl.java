/*
 * Binds the search fragment layout to a nullable isNight flag, restyling llSearchBar and
 * rootLayout through ChangeSkinUtils. setIsNight raises bit 0x1 of mDirtyFlags and invalidateAll
 * raises bit 0x2, and each requests a rebind. executeBindings takes and clears the bits under the
 * lock and, if either was set, unboxes isNight and applies it to both views.
 */
package com.ixnelia.module_search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_search.R;

import unnamed.BindingPropertyIds;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 2 to 5 are found by id; slot 0 is rootLayout and slot 1 is llSearchBar, the two
        // views whose tags are cleared.
        sViewsWithIds.put(R.id.text_search_title, 2);
        sViewsWithIds.put(R.id.rl_search_content, 3);
        sViewsWithIds.put(R.id.emptyFrameView, 4);
        sViewsWithIds.put(R.id.recycleview, 5);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    /**
     * 0x1 means isNight changed and 0x2 means rebind everything; -1 keeps hasPendingBindings true
     * until invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.llSearchBar.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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

    /**
     * Only the isNight id is accepted; other ids return false, and a non-Boolean value throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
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
        // Snapshot and clear under the lock, so a change arriving during this pass sets its bit
        // again rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean isNightSafeUnboxIsNight = false;

        // Example: right after construction the flags are 0x2 and isNight is still null, so
        // safeUnbox yields false and day styling is applied.
        if ((dirtyFlags & 0x3L) != 0) {

                // read isNight
                isNightSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
        }
        // Skipped when no bit is set, so an extra rebind request without changes leaves both views
        // as they are.
        if ((dirtyFlags & 0x3L) != 0) {

            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.llSearchBar, isNightSafeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, isNightSafeUnboxIsNight);
        }
    }
}
