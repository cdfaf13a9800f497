/*
 * Binds a layout with a header view and a table view, and repaints only its root's base background
 * for day or night. The constructor maps the three views and calls invalidateAll, so one pass runs
 * before isNight is set, with null treated as false. setIsNight marks dirty bit 0x1 and schedules
 * executeBindings, which clears the bits and passes the unboxed flag to
 * ChangeSkinUtils.setBaseBackgroundCl.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.view.tableview.BaseTableRecycleView;
import com.ixnelia.quotes.R;
import com.ixnelia.quotes.institution.view.InstitutionSelectHeaderView;

import unnamed.BindingPropertyIds;

public class Institution13fFragmentRankDetailBindingImpl extends Institution13fFragmentRankDetailBinding   {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Index 0 of the bindings array and the only view that this binding reskins.
     */
    public final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The header is at index 1 and the table at index 2. These indices must match bindings[1]
        // and bindings[2] in the constructor below.
        sViewsWithIds.put(R.id.select_header_view, 1);
        sViewsWithIds.put(R.id.baseRecycleView, 2);
    }

    public Institution13fFragmentRankDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three entries, for indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public Institution13fFragmentRankDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The table and the header go to the superclass. The 0 observed fields is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (BaseTableRecycleView) bindings[2]
            , (InstitutionSelectHeaderView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag the root was located by.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which forces the first pass to run.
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
        // Any id other than isNight returns false and has no effect.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value and sets bit 0x1 under the lock. The root is repainted only when the
     * scheduled executeBindings runs.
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
            // The snapshot and reset happen together under the lock, so an update made during the
            // pass triggers the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean isNightUnbox = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null isNight leaves isNightUnbox false, which gives the day background.
                if (isNight != null) {
                    // read isNight
                    isNightUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                }
        }
        // Example: after invalidateAll, the snapshot is 0x2, and 0x2 & 0x3 is non-zero, so the
        // root is repainted with the current isNight, or with false if it is still null.
        if ((dirtyFlags & 0x3L) != 0) {

            ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, isNightUnbox);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
