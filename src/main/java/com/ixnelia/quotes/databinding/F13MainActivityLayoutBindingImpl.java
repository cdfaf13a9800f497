/*
 * Applies night-mode styling to an activity layout: two LinearLayout backgrounds, one text colour,
 * and the raw flag handed to ChangeSkinUtils for two more views. setIsNight stores a primitive
 * boolean, sets dirty bit 0 and schedules a rebind. executeBindings later claims the bits under
 * the lock and repaints everything in one pass. The constructor maps nine view slots, passes seven
 * to the superclass and ends with invalidateAll so the first frame is painted. No observable
 * fields are tracked, so onFieldChange always returns false.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class F13MainActivityLayoutBindingImpl extends F13MainActivityLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 8 are located by id and slots 0 to 4 through the layout's binding tags.
        sViewsWithIds.put(R.id.top_titleview, 5);
        sViewsWithIds.put(R.id.view_title_line, 6);
        sViewsWithIds.put(R.id.ll_tab_title, 7);
        sViewsWithIds.put(R.id.viewpage, 8);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    // bit 0: isNight changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;

    public F13MainActivityLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 must cover index 8, the highest slot used here and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public F13MainActivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                            View root,
                                            Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.flyco.tablayout.SlidingTabLayout) bindings[3],
                (android.widget.LinearLayout) bindings[2],
                (android.widget.LinearLayout) bindings[7],
                (com.evdevan.comm.view.TopTitleView) bindings[5],
                (android.widget.TextView) bindings[4],
                (android.view.View) bindings[6],
                (androidx.viewpager.widget.ViewPager) bindings[8]
        );
        // Clears the binding marker that mapBindings used to find each view that executeBindings
        // later updates.
        this.tabLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvSubscribe.setTag(null);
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // Casting to primitive boolean unboxes the argument, so a null variable throws
            // NullPointerException here, unlike the Boolean setters of the fragment bindings.
            setIsNight((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsNight(boolean isNight) {
        this.isNight = isNight;
        synchronized (this) {
            // Bit 0 passes the 0x3 test, so this call re-runs every update in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites all bits, so the initial -1 becomes just 0x2 once the constructor runs.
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
        synchronized (this) {
            // Flags are taken and cleared together under the lock, so a change made during the
            // pass leaves new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNight = this.isNight;
        // These zero defaults are never applied, because both blocks below use the same 0x3 test.
        int contentBackgroundColor = 0;
        int labelTextColor = 0;
        int rootBackgroundColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                if (isNight) {
                    // Neither mask touches bits 0 or 1, so the second 0x3 test gives the same
                    // answer as the first.
                    dirtyFlags |= 0x00a8L;
                } else {
                    dirtyFlags |= 0x0054L;
                }
            }


            contentBackgroundColor = ViewDataBinding.getColorFromResource(mboundView1, isNight ? R.color.color_night_bg : R.color.jyb_base_white);
            // For example, isNight true picks color_666B74 for tvSubscribe and color_night_bg for
            // both layouts; false picks color_A6A9B6 and jyb_base_white.
            labelTextColor = ViewDataBinding.getColorFromResource(tvSubscribe, isNight ? R.color.color_666B74 : R.color.color_A6A9B6);
            rootBackgroundColor = ViewDataBinding.getColorFromResource(mboundView0, isNight ? R.color.color_night_bg : R.color.jyb_base_white);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Here the flag itself, not a resolved colour, goes to ChangeSkinUtils for tabLayout
            // and contentLayout, before the backgrounds are set.
            ChangeSkinUtils.setBaseBackgroundItemClickCL(tabLayout, isNight);
            ChangeSkinUtils.setBaseBackgroundItemClickCL(contentLayout, isNight);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(rootBackgroundColor));
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(contentBackgroundColor));

            this.tvSubscribe.setTextColor(labelTextColor);
        }
    }
}
