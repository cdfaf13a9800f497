/*
 * Restyles the landscape option chain screen's views from a nullable night-mode Boolean and nests
 * the included binding b. mapBindings fills 14 slots from the view tree; the second constructor
 * passes typed slots to the superclass, clears lookup tags and calls invalidateAll. setIsNight
 * sets bit 0x2, an _all change in b sets bit 0x1 and invalidateAll sets 0x4. executeBindings
 * clears the bits under the lock, restyles this layout's own views through ChangeSkinUtils when
 * 0x2 or 0x4 is set, and then runs b's pending bindings.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.BindingPropertyIds;

public class OptionChainLandscapeActivityBindingImpl extends OptionChainLandscapeActivityBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 14 slots, indices 0 to 13. The include sits in slot 7, inside the container in
        // slot 2 (a).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(2, 
            new String[] {"option_chain_layout"},
            new int[] {7},
            new int[] {com.ixnelia.quotes.R.layout.option_chain_layout});
        // Views without binding tags are located by resource id into slots 8 to 13, which must
        // agree with the casts in the second constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnelia.quotes.R.id.xianjia, 8);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.zde, 9);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.zdf, 10);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tltypetab, 11);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.typeviewpager, 12);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.rlclose, 13);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rlRoot;
    @NonNull
    public final android.view.View mboundView0;

    /**
     * Builds the 14-slot array from root; the count matches the IncludedLayouts size.
     */
    public OptionChainLandscapeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the superclass parameter order, so the slot numbers jump around; slots 0 and 6
     * are not passed up and are kept here.
     */
    public OptionChainLandscapeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: the included b, as field 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (com.ixnelia.quotes.databinding.OptionChainLayoutBinding) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.a.setTag(null);
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        // Slot 6 is found by its binding tag rather than an id and is kept here as mboundView0.
        this.mboundView0 = (android.view.View) bindings[6];
        this.mboundView0.setTag(null);
        // Makes this binding the container of b, tying b's rebinding to this binding.
        setContainedBinding(this.b);
        this.d.setTag(null);
        this.g.setTag(null);
        this.f.setTag(null);
        this.i.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first pass restyles every view; with isNight still null it unboxes
        // to false.
        invalidateAll();
    }

    /**
     * Overwrites all bits with 0x4 and invalidates b too; 0x4 falls inside the 0x6 mask used by
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        b.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if any own bit is set or b reports its own pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (b.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the isNight id is accepted; other ids return false. A value that is not a Boolean fails
     * the cast.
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

    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        // Marks bit 0x2. The included b is not given this value.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    /**
     * b gets the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        b.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Field 0 is the only observed field; other ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChainLayoutChanged((com.ixnelia.quotes.databinding.OptionChainLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * An _all change in b sets bit 0x1 and returns true; bit 0x1 is outside the 0x6 mask, so it
     * causes no restyle here, only b's own pass through executeBindingsOn.
     */
    private boolean onChainLayoutChanged(com.ixnelia.quotes.databinding.OptionChainLayoutBinding ChainLayout, int fieldId) {
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Taking and clearing the flags under the lock leaves bits set during the pass for the next
     * one. Example: flags are 0x4 after invalidateAll, 0x4 & 0x6 is 0x4, so all seven skin calls
     * run with the unboxed isNight.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean isNightBoolean = false;

        if ((dirtyFlags & 0x6L) != 0) {



                    // read isNight
                    isNightBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
        }
        // Every helper receives the same isNightBoolean; no drawables are resolved in this layout.
        if ((dirtyFlags & 0x6L) != 0) {

            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.a, isNightBoolean);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rlRoot, isNightBoolean);
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.mboundView0, isNightBoolean);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.d, isNightBoolean);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.g, isNightBoolean);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.f, isNightBoolean);
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.i, isNightBoolean);
        }
        // b's pending bindings run after this layout's, on every pass.
        executeBindingsOn(b);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
