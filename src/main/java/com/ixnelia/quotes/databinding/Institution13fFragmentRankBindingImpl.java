/*
 * Binds a scrolling layout that holds a header view, a refreshable table and an empty view, and
 * repaints only the inner relative layout's base background for day or night. The constructor maps
 * the five views, keeps the scroll root and the inner layout as fields, and calls invalidateAll so
 * one pass runs with isNight treated as false. setIsNight or setVariable marks dirty bit 0x1 and
 * schedules executeBindings, which clears the bits and passes the flag to
 * ChangeSkinUtils.setBaseBackgroundCl.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.base.BaseLoadingEmptyView;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.view.tableview.BaseWithHeaderRefreshRecycleView;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.institution.view.InstitutionSelectHeaderView;

import unnamed.BindingPropertyIds;

public class Institution13fFragmentRankBindingImpl extends Institution13fFragmentRankBinding   {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * scrollRoot is index 0 and is never reskinned. rootLayout is index 1 and is the view whose
     * background follows isNight.
     */
    public final NestedScrollView scrollRoot;
    public final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 2 to 4 are found by id and must match the casts below. For example,
        // emptyFrameViewHoldList is 4 and is read as bindings[4].
        sViewsWithIds.put(R.id.select_header_view, 2);
        sViewsWithIds.put(R.id.recycler_view_hold, 3);
        sViewsWithIds.put(R.id.emptyFrameViewHoldList, 4);
    }

    public Institution13fFragmentRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five entries, covering indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public Institution13fFragmentRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The empty view, the table and the header go to the superclass in its parameter order.
        // The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (BaseLoadingEmptyView) bindings[4]
            , (BaseWithHeaderRefreshRecycleView) bindings[3]
            , (InstitutionSelectHeaderView) bindings[2]
            );
        // Both layouts found by binding tag are stored, and their tags are cleared once assigned.
        this.scrollRoot = (NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting flags with 0x2 and schedules the first pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears whichever bits setIsNight or invalidateAll set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only isNight is handled. Other ids return false, and a value that is not a Boolean fails
        // at the cast.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted and later read as false. The background changes only on the scheduled
     * rebind, not here.
     */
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
        synchronized(this) {
            // Clearing the flags under the lock keeps a concurrent setIsNight from being lost: it
            // sets bit 0x1 again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean isNightUnbox = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // isNightUnbox stays false when isNight is null.
                if (isNight != null) {
                    // read isNight
                    isNightUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setIsNight(FALSE), the snapshot is 0x1, the mask passes, and the
            // inner layout gets the false (day) background. The scroll root, header, table and
            // empty view are left as they are.
            ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, isNightUnbox);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
