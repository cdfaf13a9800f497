/*
 * Binds a layout holding one nested binding, arkColorBlock, plus a Boolean isNight that selects
 * the root background. mapBindings fills a 7-slot array in which slot 2 is the binding for the
 * ark_color_block_layout included under slot 1, and the constructor links that child so its rebind
 * requests reach this binding. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to the child, so parent and child refresh together. Bit 0x1 records
 * a change reported by the child, 0x2 an isNight change and 0x4 a full invalidation.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class MarketFundsFlowRankLayoutBindingImpl extends MarketFundsFlowRankLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 carries one include whose binding lands in slot 2; the size 7 must match the
        // count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"ark_color_block_layout"},
            new int[] {2},
            new int[] { com.ixnelia.quotes.R.layout.ark_color_block_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 3);
        sViewsWithIds.put(R.id.ark_tabs, 4);
        sViewsWithIds.put(R.id.recycler_view_market, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout mboundView1;

    public MarketFundsFlowRankLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MarketFundsFlowRankLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the superclass there is one observed local field, which onFieldChange
        // expects at local id 0.
        super(bindingComponent, root, 1
            , (com.flyco.tablayout.SlidingTabLayout) bindings[4]
            , (com.ixnelia.quotes.databinding.ArkColorBlockLayoutBinding) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the child to this binding, so a rebind the child asks for runs through this
        // binding's pass.
        setContainedBinding(this.arkColorBlock);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidateAll bit, then invalidates the child as well so both are
                // redrawn on the next pass.
                mDirtyFlags = 0x4L;
        }
        arkColorBlock.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here even when this binding's own mask is
        // zero.
        if (arkColorBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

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

    /**
     * Stores the value and sets bit 0x2 before notifying callbacks and scheduling the rebind.
     */
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child so both defer or resume rebinding with the same
        // lifecycle.
        arkColorBlock.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeArkColorBlock((com.ixnelia.quotes.databinding.ArkColorBlockLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 and returns true only for the catch-all _all id; any other id from the child is
     * ignored.
     */
    private boolean onChangeArkColorBlock(com.ixnelia.quotes.databinding.ArkColorBlockLayoutBinding ArkColorBlock, int fieldId) {
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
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
        boolean isNightBoolean = false;

        // Only bits 0x2 and 0x4 read isNight; a pass caused by the child alone (0x1) leaves the
        // background untouched. A null isNight unboxes to false.
        if ((dirtyFlags & 0x6L) != 0) {
            // read isNight
            isNightBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The root view and the unboxed flag go to ChangeSkinUtils.setBaseBackgroundCl, which
            // sets the background.
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, isNightBoolean);
        }
        // The child is bound on every pass, whatever bits were set here.
        executeBindingsOn(arkColorBlock);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): arkColorBlock
        flag 1 (0x2L): isNight
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
