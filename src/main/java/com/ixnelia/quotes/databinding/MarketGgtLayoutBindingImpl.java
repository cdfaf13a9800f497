/*
 * Binds a layout whose three backgrounds follow a Boolean isNight, and keeps two dependent
 * bindings in step with it: j, linked as a contained binding, and whatever binding f holds.
 * mapBindings fills a 14-slot array in which the market_ggt_zht_top_layout included under slot 4
 * supplies the binding in slot 5, and slot 9 is a ViewStub wrapped in a ViewStubProxy. The
 * constructor links j, hands this binding to f, then invalidates everything. invalidateAll,
 * hasPendingBindings and setLifecycleOwner forward to j, while executeBindings binds j on every
 * pass and f's binding only once f.getBinding() is non-null. Bit 0x1 marks a change from j, 0x2 an
 * isNight change and 0x4 a full invalidation.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class MarketGgtLayoutBindingImpl extends MarketGgtLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 4 carries one include whose binding lands in slot 5; the size 14 must match the
        // count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(4, 
            new String[] {"market_ggt_zht_top_layout"},
            new int[] {5},
            new int[] { com.ixnelia.quotes.R.layout.market_ggt_zht_top_layout});
        // Maps the ids of views that have no binding tag to slots 6 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fund_tabs, 6);
        sViewsWithIds.put(R.id.fund_viewpager, 7);
        sViewsWithIds.put(R.id.iv_icon, 8);
        sViewsWithIds.put(R.id.fundview_viewstub, 9);
        sViewsWithIds.put(R.id.view_line, 10);
        sViewsWithIds.put(R.id.ll_bg_layer, 11);
        sViewsWithIds.put(R.id.zht_tabs, 12);
        sViewsWithIds.put(R.id.viewpager, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView4;

    public MarketGgtLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public MarketGgtLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, handled at local id 0 in onFieldChange.
        // Slot 9 is wrapped rather than cast because a ViewStub is replaced by its layout only
        // when inflated.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[0]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[9])
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (com.ixnelia.quotes.databinding.MarketGgtZhtTopLayoutBinding) bindings[5]
            , (android.view.View) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[12]
            );
        this.a.setTag(null);
        this.b.setTag(null);
        this.c.setTag(null);
        // f receives this binding as its container in the constructor, before executeBindings can
        // ever look at f.
        this.f.setContainingBinding(this);
        this.h.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Links j to this binding, so a rebind j asks for runs through this binding's pass.
        setContainedBinding(this.j);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidateAll bit and invalidates j too; f's binding is not
                // invalidated here.
                mDirtyFlags = 0x4L;
        }
        j.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in j counts as pending here; f's binding is not checked.
        if (j.hasPendingBindings()) {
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
    @Override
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
        // Gives j the same owner so both bindings defer or resume rebinding with the same
        // lifecycle.
        j.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeZhtTopLayout((com.ixnelia.quotes.databinding.MarketGgtZhtTopLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 and returns true only for the catch-all _all id; other ids from j change
     * nothing.
     */
    public final boolean onChangeZhtTopLayout(com.ixnelia.quotes.databinding.MarketGgtZhtTopLayoutBinding ZhtTopLayout, int fieldId) {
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
        int isNightViewGetColorFragmentThirdRootColorNightBgJybBaseWhite = 0;
        int isNightViewGetColorAppbarLayoutColorNightBgJybBaseWhite = 0;
        boolean isNightBoolean = false;
        int isNightViewGetColorLlBgLayerColorNightBgJybBaseWhite = 0;

        // isNight is read only on bits 0x2 or 0x4, so a pass caused only by j skips this work.
        // Example: after setIsNight(true) the snapshot holds 0x2, so color_night_bg is resolved
        // for a, c and h; false or null picks jyb_base_white instead.
        if ((dirtyFlags & 0x6L) != 0) {
            // read isNight
            isNightBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
            if((dirtyFlags & 0x6L) != 0) {
                    dirtyFlags |= isNightBoolean ? 0x150L : 0xa8L;
            }
            // read isNight ? @color/color_night_bg : @color/jyb_base_white
            isNightViewGetColorFragmentThirdRootColorNightBgJybBaseWhite = ((isNightBoolean) ? (getColorFromResource(c, R.color.color_night_bg)) : (getColorFromResource(c, R.color.jyb_base_white)));
            // read isNight ? @color/color_night_bg : @color/jyb_base_white
            isNightViewGetColorAppbarLayoutColorNightBgJybBaseWhite = ((isNightBoolean) ? (getColorFromResource(a, R.color.color_night_bg)) : (getColorFromResource(a, R.color.jyb_base_white)));
            // read isNight ? @color/color_night_bg : @color/jyb_base_white
            isNightViewGetColorLlBgLayerColorNightBgJybBaseWhite = ((isNightBoolean) ? (getColorFromResource(h, R.color.color_night_bg)) : (getColorFromResource(h, R.color.jyb_base_white)));
        }
        // Same mask as above, so backgrounds are only set in a pass that just computed their
        // colors.
        if ((dirtyFlags & 0x6L) != 0) {

            // Each color is turned into a ColorDrawable by Converters.convertColorToDrawable and
            // set as the background of a, c and h.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.a, androidx.databinding.adapters.Converters.convertColorToDrawable(isNightViewGetColorAppbarLayoutColorNightBgJybBaseWhite));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.c, androidx.databinding.adapters.Converters.convertColorToDrawable(isNightViewGetColorFragmentThirdRootColorNightBgJybBaseWhite));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.h, androidx.databinding.adapters.Converters.convertColorToDrawable(isNightViewGetColorLlBgLayerColorNightBgJybBaseWhite));
        }
        // j is bound on every pass, whatever bits were set here.
        executeBindingsOn(j);
        // f's binding is bound only when f.getBinding() returns one; until then it is skipped.
        if (f.getBinding() != null) {
            executeBindingsOn(f.getBinding());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): j
        flag 1 (0x2L): isNight
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
