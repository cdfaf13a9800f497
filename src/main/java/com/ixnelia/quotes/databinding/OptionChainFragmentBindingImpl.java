/*
 * Restyles the option chain fragment layout's views from a nullable night-mode Boolean and keeps
 * an included option_chain_layout binding in step. The constructors fill a 13-slot array from the
 * inflated view tree, pass typed slots to the superclass, clear the lookup tags and call
 * invalidateAll. setIsNight, invalidateAll and an _all change in the included binding set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits, restyles this
 * layout's views only when bit 0x2 or 0x4 is set, and then runs the included binding's pending
 * bindings on every pass. The lock on this guards mDirtyFlags between setters and the binding
 * pass.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class OptionChainFragmentBindingImpl extends OptionChainFragmentBinding  {

    /**
     * Describes the layouts included in this one; it is set once in the static block and handed to
     * mapBindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 13 slots, indices 0 to 12, the same count the first constructor passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The view in slot 2 contains the include of option_chain_layout, and the include's
        // binding object, not a View, is stored in slot 7.
        sIncludes.setIncludes(2, 
            new String[] {"option_chain_layout"},
            new int[] {7},
            new int[] {com.ixnelia.quotes.R.layout.option_chain_layout});
        // Views with no binding expressions are found by resource id and placed in slots 8 to 12;
        // these indices must agree with the casts in the second constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixnelia.quotes.R.id.tltypetab, 8);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.iv_setting, 9);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.iv_rotate, 10);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.typeviewpager, 11);
        sViewsWithIds.put(com.ixnelia.quotes.R.id.llbottom, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.widget.RelativeLayout rlTopContainer;
    @NonNull
    public final android.widget.RelativeLayout rlModeContainer;

    /**
     * Builds the slot array from root with mapBindings and delegates; root must be the inflated
     * layout that carries the matching binding tags and ids.
     */
    public OptionChainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast picks the object mapBindings left in one slot, in the order of the superclass
     * constructor's parameters; slot 7 holds a binding, hence the cast to
     * OptionChainLayoutBinding.
     */
    public OptionChainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields. Field 0 is the included f.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (com.ixnelia.quotes.databinding.OptionChainLayoutBinding) bindings[7]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        // mapBindings found the tagged views by their tags; each tag is cleared once the view is
        // held.
        this.a.setTag(null);
        this.e.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.rlTopContainer = (android.widget.RelativeLayout) bindings[2];
        this.rlTopContainer.setTag(null);
        this.rlModeContainer = (android.widget.RelativeLayout) bindings[5];
        this.rlModeContainer.setTag(null);
        // Makes this binding the container of f, which ties f's rebinding to this binding.
        setContainedBinding(this.f);
        this.h.setTag(null);
        this.i.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets bit 0x4 so the first pass applies every skin rule even if setIsNight is never
        // called; isNight is then null and unboxes to false.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags with 0x4, which executeBindings treats like an isNight
     * change because its mask 0x6 covers both bits; f is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        f.invalidateAll();
        requestRebind();
    }

    /**
     * True while any own dirty bit is set or f reports pending work; the lock covers only the read
     * of mDirtyFlags, not the call into f.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (f.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the isNight id; any other id stores nothing and returns false. A value that is
     * not a Boolean fails the cast with ClassCastException.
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
        // Marks bit 0x2. Only this layout's views follow the value; f is not
        // given it.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding learn that isNight changed; requestRebind then schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    /**
     * f gets the same lifecycle owner, so both bindings follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        f.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the only observed field; any other id returns false, meaning the change is
     * not handled.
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
     * Only an _all change sets bit 0x1; specific property ids return false. Bit 0x1 lies outside
     * the 0x6 mask, so it restyles nothing here and only keeps hasPendingBindings true until the
     * next pass.
     */
    public final boolean onChainLayoutChanged(com.ixnelia.quotes.databinding.OptionChainLayoutBinding ChainLayout, int fieldId) {
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so a setIsNight arriving mid-pass sets fresh
     * bits for another pass instead of being lost. Example: after setIsNight only, flags are 0x2
     * and 0x2 & 0x6 is nonzero, so both blocks run; after only an _all change in f, flags are 0x1
     * and 0x1 & 0x6 is 0, so only executeBindingsOn(f) acts.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mIsNight is read after the lock is released; a null value unboxes to false and selects
        // the non-night drawables.
        java.lang.Boolean isNight = mIsNight;
        boolean isNightBoolean = false;
        android.graphics.drawable.Drawable rlModeContainerAndroidDrawableDrawableOptionChainTypeModeBgNightRlModeContainerAndroidDrawableDrawableOptionChainTypeModeBg = null;
        android.graphics.drawable.Drawable tvOptionTypeAndroidDrawableDrawableIconOptionArrowDownNightTvOptionTypeAndroidDrawableDrawableIconOptionArrowDown = null;

        // Drawables are resolved only when bit 0x2 or 0x4 is set; otherwise they stay null, and
        // they are not applied then either, since the next block tests the same mask.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read isNight
                    isNightBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
                if((dirtyFlags & 0x6L) != 0) {
                    if(isNightBoolean) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read isNight ? @drawable/option_chain_type_mode_bg_night : @drawable/option_chain_type_mode_bg
                    rlModeContainerAndroidDrawableDrawableOptionChainTypeModeBgNightRlModeContainerAndroidDrawableDrawableOptionChainTypeModeBg = ((isNightBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(rlModeContainer.getContext(), R.drawable.option_chain_type_mode_bg_night)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(rlModeContainer.getContext(), R.drawable.option_chain_type_mode_bg)));
                    // read isNight ? @drawable/icon_option_arrow_down_night : @drawable/icon_option_arrow_down
                    tvOptionTypeAndroidDrawableDrawableIconOptionArrowDownNightTvOptionTypeAndroidDrawableDrawableIconOptionArrowDown = ((isNightBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(h.getContext(), R.drawable.icon_option_arrow_down_night)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(h.getContext(), R.drawable.icon_option_arrow_down)));
        }
        // Applies the night flag to a, e, llRoot, h and i through ChangeSkinUtils and sets the
        // chosen background and right drawable, each resolved with its own view's context through
        // AppCompatResources.
        if ((dirtyFlags & 0x6L) != 0) {

            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.a, isNightBoolean);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.e, isNightBoolean);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.llRoot, isNightBoolean);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rlModeContainer, rlModeContainerAndroidDrawableDrawableOptionChainTypeModeBgNightRlModeContainerAndroidDrawableDrawableOptionChainTypeModeBg);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.h, isNightBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.h, tvOptionTypeAndroidDrawableDrawableIconOptionArrowDownNightTvOptionTypeAndroidDrawableDrawableIconOptionArrowDown);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.i, isNightBoolean);
        }
        // f's pending bindings run at the end of every pass, whether or not this layout's views
        // changed.
        executeBindingsOn(f);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
