/*
 * Binds one Boolean night flag to the backgrounds, text colours and arrow icon of a fragment
 * layout that has thirteen view slots. The constructors gather the views into the slot array, keep
 * two LinearLayouts in local fields, clear view tags and mark everything dirty. setVariable or
 * setIsNight stores the flag, sets a dirty bit and schedules a rebind. executeBindings later takes
 * and clears the dirty bits under the object's lock. If either of the two low bits was set, it
 * recomputes every colour and the icon from the flag and applies them. No observable fields are
 * watched, so only setIsNight and invalidateAll cause work.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class Institution13fMainFragmentBindingImpl extends Institution13fMainFragmentBinding   {

    /**
     * There are no included layouts, so this stays null and mapBindings gets no include data.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout mboundView1;
    // Bit 0: isNight changed; bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each entry puts the view with that id into the given slot of the bindings array, so
        // R.id.viewpager lands in slot 12. Slots 0 to 6 are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.cskuaixun, 8);
        sViewsWithIds.put(R.id.rlkuaixunmore, 9);
        sViewsWithIds.put(R.id.vfkuaixun, 10);
        sViewsWithIds.put(R.id.fragment_container_star, 11);
        sViewsWithIds.put(R.id.viewpager, 12);
    }

    public Institution13fMainFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots cover indices 0 to 12, the highest index used by the casts below and by
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public Institution13fMainFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Since none are watched, onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.fragment.app.FragmentContainerView) bindings[11]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ViewFlipper) bindings[10]
            , (com.velverio.market.view.viewpager.NoScrollViewPager) bindings[12]
            );
        this.a.setTag(null);
        this.b.setTag(null);
        // The LinearLayouts at slots 0 and 1 are not passed to the parent constructor, so this
        // class keeps them in fields to recolour their backgrounds.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.g.setTag(null);
        this.h.setTag(null);
        this.i.setTag(null);
        // Once the bound views sit in fields their tags are cleared, and setRootTag then ties the
        // root view to this binding.
        setRootTag(root);
        // invalidateAll sets the full-rebind bit, so the first executeBindings styles every view
        // even if setIsNight is never called. It uses day values, because a null flag unboxes to
        // false.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true only for the isNight id; any other id is reported as not set. A value that
        // is not a Boolean makes the cast throw ClassCastException.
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
        // The flag is stored before the dirty bit is set. requestRebind only schedules
        // executeBindings; it does not run it here.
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
            // The field starts at -1, so before the constructor's invalidateAll every bit is set
            // and pending bindings are reported.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces earlier bits with the full-rebind bit alone.
                // executeBindings treats it like a flag change, since both bits fall inside mask
                // 0x3.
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
        // Reading and zeroing the bits in one locked step means a setIsNight that lands later sets
        // a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsNight = mIsNight;


        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;
        int mboundView0AndroidColorWhite = 0;
        int mboundView1AndroidColorWhite = 0;
        int coordinatorLayoutAndroidColorWhite = 0;
        android.graphics.drawable.Drawable tvleftAndroidDrawableJybArrowRightIconNightTvleftAndroidDrawableJybArrowRightIconDay = null;
        int appbarlayoutAndroidColorWhite = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // safeUnbox turns a null flag into false, so null selects every day resource.
                androidxDatabindingViewDataBindingSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(IsNight);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsNight) {
                        dirtyFlags |= 0xaa8L;
                }
                else {
                        dirtyFlags |= 0x554L;
                }
            }

                // Example: after setIsNight(true), 0x1 & 0x3 is non-zero and all four backgrounds
                // use color_night_bg. With false or null they use jyb_base_white.
                mboundView0AndroidColorWhite = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView0, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_night_bg : R.color.jyb_base_white);
                mboundView1AndroidColorWhite = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView1, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_night_bg : R.color.jyb_base_white);
                // The drawable is loaded with h's context and set on h further
                // down.
                tvleftAndroidDrawableJybArrowRightIconNightTvleftAndroidDrawableJybArrowRightIconDay = androidx.appcompat.content.res.AppCompatResources.getDrawable(h.getContext(),androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.drawable.jyb_arrow_right_icon_night : R.drawable.jyb_arrow_right_icon_day);
                coordinatorLayoutAndroidColorWhite = androidx.databinding.ViewDataBinding.getColorFromResource(b, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_night_bg : R.color.jyb_base_white);
                appbarlayoutAndroidColorWhite = androidx.databinding.ViewDataBinding.getColorFromResource(a, androidxDatabindingViewDataBindingSafeUnboxIsNight ? R.color.color_night_bg : R.color.jyb_base_white);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Colours are converted to ColorDrawables because setBackground takes a Drawable.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.a, androidx.databinding.adapters.Converters.convertColorToDrawable(appbarlayoutAndroidColorWhite));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.b, androidx.databinding.adapters.Converters.convertColorToDrawable(coordinatorLayoutAndroidColorWhite));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView0AndroidColorWhite));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView1AndroidColorWhite));
                // These ChangeSkinUtils calls receive the unboxed flag, except the call on field
                // h, which gets the raw Boolean and so can receive null.
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(this.g, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.set999To666B74Color(this.h, IsNight);
                // Applies the arrow icon loaded above as the right-hand drawable of h.
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.h, tvleftAndroidDrawableJybArrowRightIconNightTvleftAndroidDrawableJybArrowRightIconDay);
                com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.i, androidxDatabindingViewDataBindingSafeUnboxIsNight);
        }
    }
}
