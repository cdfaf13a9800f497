/*
 * Applies a night-mode Boolean to three views of a six-slot activity layout through
 * ChangeSkinUtils. setIsNight or setVariable stores the flag, sets dirty bit 0 and requests a
 * rebind, while invalidateAll sets bit 1 instead. executeBindings takes and clears the bits under
 * the lock. When either bit was set, it passes the unboxed flag, with null treated as false, to a
 * background, a setDividerColor and a text-colour helper.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class InstitutionActivityHoldFenjieBindingImpl extends InstitutionActivityHoldFenjieBinding   {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // views
    public final android.view.View mboundView2;
    // Bit 0: isNight changed; bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 to 5 are filled by id; the six-slot array built by the first constructor
        // covers indices 0 to 5.
        sViewsWithIds.put(R.id.top_titleview, 3);
        sViewsWithIds.put(R.id.tab_viewpager, 4);
        sViewsWithIds.put(R.id.vp_stockmain, 5);
    }

    public InstitutionActivityHoldFenjieBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public InstitutionActivityHoldFenjieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[4]
            , (com.evdevan.comm.view.TopTitleView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.a.setTag(null);
        // The plain View at slot 2 is not passed to the parent constructor, so it is kept here for
        // its setDividerColor call.
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.d.setTag(null);
        setRootTag(root);
        // Sets only bit 1, so the first pass styles all three views with day values until a flag
        // arrives.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports true only for the isNight id; a non-Boolean value makes the cast throw.
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1, so pending bindings are reported even before the first
            // invalidate.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock, so a flag set during the skin calls starts a
            // new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsNight = mIsNight;


        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // Example: Boolean.TRUE with dirty 0x1 gives 0x1 & 0x3 = 1 and the night look. A
                // null flag after invalidateAll gives 0x2 & 0x3 = 2 and the day look.
                androidxDatabindingViewDataBindingSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(IsNight);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                ChangeSkinUtils.setBaseBackgroundCl(this.a, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                ChangeSkinUtils.setDividerColor(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                ChangeSkinUtils.set333ToCCCColorBA(this.d, androidxDatabindingViewDataBindingSafeUnboxIsNight);
        }
    }
}
