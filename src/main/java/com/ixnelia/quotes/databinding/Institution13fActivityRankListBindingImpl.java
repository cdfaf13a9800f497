/*
 * Binds a screen made of a title view, two Compose views, an inner layout and a pager, and
 * repaints only its root layout's base background for day or night. The constructor finds the
 * views through mapBindings and calls invalidateAll, so one pass runs before isNight is set, with
 * null counted as false. setIsNight or setVariable sets dirty bit 0x1 and schedules
 * executeBindings, which takes and clears the bits and passes the unboxed flag to
 * ChangeSkinUtils.setBaseBackgroundCl.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.view.TopTitleView;
import com.velverio.market.view.viewpager.NoScrollViewPager;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class Institution13fActivityRankListBindingImpl extends Institution13fActivityRankListBinding   {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Index 0 of the bindings array and the only view this binding reskins.
     */
    public final LinearLayout rankListRoot;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every view except the root is found by id, at indices 1 to 5. These indices must match
        // the casts in the three-argument constructor: for example, compose_view_title is 4 and is
        // read as bindings[4].
        sViewsWithIds.put(R.id.top_titleview, 1);
        sViewsWithIds.put(R.id.compose_status_bar, 2);
        sViewsWithIds.put(R.id.ll_root, 3);
        sViewsWithIds.put(R.id.compose_view_title, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }

    public Institution13fActivityRankListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 6 covers indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public Institution13fActivityRankListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the Compose views, the inner layout, the title view and the pager in the
        // superclass's parameter order. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (ComposeView) bindings[2]
            , (ComposeView) bindings[4]
            , (LinearLayout) bindings[3]
            , (TopTitleView) bindings[1]
            , (NoScrollViewPager) bindings[5]
            );
        // The root has no other holder, so it is kept here and its binding tag is cleared.
        this.rankListRoot = (LinearLayout) bindings[0];
        this.rankListRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with 0x2, enough to make executeBindings
                // run in full.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a bit is still set, from a setter or invalidateAll call until the next
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only isNight is handled. Other ids return false, and a value that is not a Boolean
        // throws ClassCastException.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null value is allowed and is treated as false. Setting the value only schedules the
     * update; the background changes in executeBindings.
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
            // Clearing the flags under the lock lets a setIsNight made mid-pass trigger another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean isNightUnbox = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // When isNight is null, isNightUnbox keeps its false default.
                if (isNight != null) {
                    // read isNight
                    isNightUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setIsNight(TRUE), the snapshot is 0x1, the mask passes, and
            // setBaseBackgroundCl receives true. The Compose views, title view and pager are never
            // touched here.
            ChangeSkinUtils.setBaseBackgroundCl(this.rankListRoot, isNightUnbox);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
