/*
 * Repaints four container backgrounds of a fragment layout for night mode and drives a nested
 * binding, d, that comes from an included layout. onFieldChange routes changes from local field 0,
 * the included binding, to onChangeColorBlockLayout, which marks bit 0. invalidateAll,
 * setLifecycleOwner, hasPendingBindings and executeBindings each also act on d, so the included
 * views are refreshed, counted as pending and bound together with this layout. Only bits 1 and 2
 * trigger the colour lookups; a change reported by d alone leads only to executeBindingsOn(d).
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class F13MainFragmentLayoutBindingImpl extends F13MainFragmentLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ten slots. Slot 4, the CollapsingToolbarLayout, includes f13_color_block_layout, whose
        // binding lands in slot 6 and becomes d.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(4,
                new String[]{"f13_color_block_layout"},
                new int[]{6},
                new int[]{R.layout.f13_color_block_layout});
        // Slots 5, 7, 8 and 9 are located by id; slot 6 is filled by the include above, and the
        // rest come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_authority_layout, 5);
        sViewsWithIds.put(R.id.smartRefreshLayout, 7);
        sViewsWithIds.put(R.id.ark_tabs, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout mboundView4;
    // bit 0: included color block changed, bit 1: isNight changed, bit 2: full rebind requested
    public long mDirtyFlags = -1L;

    public F13MainFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9, matching the size given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public F13MainFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                            View root,
                                            Object[] bindings) {
        // The 1 gives the superclass one local observed-field slot; onFieldChange treats id 0 as
        // the included binding.
        super(bindingComponent, root, 1,
                (com.google.android.material.appbar.AppBarLayout) bindings[3],
                (com.flyco.tablayout.SlidingTabLayout) bindings[8],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2],
                (F13ColorBlockLayoutBinding) bindings[6],
                (android.view.View) bindings[5],
                (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7],
                (androidx.viewpager.widget.ViewPager) bindings[9]
        );
        this.a.setTag(null);
        this.c.setTag(null);
        // Makes this binding the container of d; d is then bound from executeBindings through
        // executeBindingsOn.
        setContainedBinding(this.d);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, even when mDirtyFlags is
        // zero.
        if (d.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // A null variable is accepted and later unboxes to false, which selects the day
            // colours.
            setIsNight((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        this.isNight = IsNight;
        synchronized (this) {
            // This setter uses bit 1, not bit 0, because bit 0 is taken by the included layout
            // here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to d so both bindings share one lifecycle owner.
        d.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites every bit with the full-rebind bit, then also invalidates d so both
            // layouts repaint on the next pass.
            mDirtyFlags = 0x4L;
        }
        d.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeColorBlockLayout((F13ColorBlockLayoutBinding) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onChangeColorBlockLayout(F13ColorBlockLayoutBinding binding, int fieldId) {
        // Only a change reported for all properties marks bit 0; any other field id returns false
        // and sets nothing.
        if (fieldId == BindingPropertyIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = this.isNight;
        boolean nightMode = false;
        int contentBackgroundColor = 0;
        int coordinatorBackgroundColor = 0;
        int rootBackgroundColor = 0;
        int appBarBackgroundColor = 0;

        // The 0x6 test covers bits 1 and 2 and leaves out bit 0, so a change in d alone skips the
        // four lookups and only reaches executeBindingsOn(d).
        if ((dirtyFlags & 0x6L) != 0) {
            // read ViewDataBinding.safeUnbox(isNight)
            nightMode = ViewDataBinding.safeUnbox(isNight);
            if ((dirtyFlags & 0x6L) != 0) {
                if (nightMode) {
                    // Neither mask touches bits 1 or 2, so the repeated 0x6 test below gives the
                    // same result.
                    dirtyFlags |= 0x0550L;
                } else {
                    dirtyFlags |= 0x02a8L;
                }
            }


            // For example, nightMode true resolves color_night_bg for all four views, while false,
            // including a null isNight, resolves jyb_base_white.
            contentBackgroundColor = ViewDataBinding.getColorFromResource(mboundView1, nightMode ? R.color.color_night_bg : R.color.jyb_base_white);
            coordinatorBackgroundColor = ViewDataBinding.getColorFromResource(c, nightMode ? R.color.color_night_bg : R.color.jyb_base_white);
            rootBackgroundColor = ViewDataBinding.getColorFromResource(mboundView0, nightMode ? R.color.color_night_bg : R.color.jyb_base_white);
            appBarBackgroundColor = ViewDataBinding.getColorFromResource(a, nightMode ? R.color.color_night_bg : R.color.jyb_base_white);

        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapter.setBackground(this.a, Converters.convertColorToDrawable(appBarBackgroundColor));
            ViewBindingAdapter.setBackground(this.c, Converters.convertColorToDrawable(coordinatorBackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(rootBackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(contentBackgroundColor));
        }
        // Called on every pass, after this layout's own views, regardless of this layout's dirty
        // bits.
        executeBindingsOn(d);
    }
}
