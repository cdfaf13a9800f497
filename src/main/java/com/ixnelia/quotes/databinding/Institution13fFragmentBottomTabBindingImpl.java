/*
 * Binds a relative-layout root that holds a Compose view and a frame container, and repaints only
 * the root's base background for day or night. The constructor maps the three views and calls
 * invalidateAll, which forces one pass with isNight treated as false. setIsNight marks dirty bit
 * 0x1 and schedules executeBindings, which clears the bits and calls
 * ChangeSkinUtils.setBaseBackgroundCl with the unboxed flag.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class Institution13fFragmentBottomTabBindingImpl extends Institution13fFragmentBottomTabBinding   {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Index 0 of the bindings array. It is the only view that executeBindings changes.
     */
    public final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Both child views are found by id: the Compose view at index 1 and the frame container at
        // index 2, matching bindings[1] and bindings[2] below.
        sViewsWithIds.put(R.id.cv_segmented, 1);
        sViewsWithIds.put(R.id.fl_container, 2);
    }

    public Institution13fFragmentBottomTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three array entries, for indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public Institution13fFragmentBottomTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The Compose view and the container go to the superclass. The 0 means no fields are
        // observed, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (ComposeView) bindings[1]
            , (FrameLayout) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's binding tag before setRootTag links the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which is enough to force the first full pass.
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
        // Any id other than isNight is ignored and returns false.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, marks bit 0x1 under the lock, notifies listeners and schedules a rebind,
     * in that order. Nothing is drawn until executeBindings runs.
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
            // Takes the snapshot and clears it atomically, so an update that arrives during the
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean isNightUnbox = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null isNight is never unboxed, so the root keeps the day background.
                if (isNight != null) {
                    // read isNight
                    isNightUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                }
        }
        // Runs for bit 0x1 (isNight set) or bit 0x2 (invalidateAll). With no bits set, the pass
        // changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, isNightUnbox);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
