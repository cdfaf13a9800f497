/*
 * Binds the ark_main_fragment_layout view tree, which holds an included color block layout, to a
 * nullable isNight flag. That flag switches four container backgrounds between night and day
 * colors. The included binding c takes part in every step: invalidation, pending-binding checks,
 * the lifecycle owner and executeBindings are each passed on to it. mDirtyFlags uses bit 0x1 for a
 * change reported by c, 0x2 for isNight and 0x4 for a full refresh.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

// ark_main_fragment_layout
public class ArkMainFragmentLayoutBindingImpl extends ArkMainFragmentLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in total; the view at index 4 holds one include of ark_color_block_layout,
        // and that include's binding lands at index 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
            sIncludes.setIncludes(4, 
            new String[] {"ark_color_block_layout"},
            new int[] {6},
            new int[] {R.layout.ark_color_block_layout});        
        // Views with ids but no expressions go to indices 5 and 7 to 10, filling the gaps left by
        // the bound views and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_authority_layout, 5);
        sViewsWithIds.put(R.id.smartRefreshLayout, 7);
        sViewsWithIds.put(R.id.ark_tabs, 8);
        sViewsWithIds.put(R.id.recycler_view_market, 9);
        sViewsWithIds.put(R.id.viewpager, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout mboundView4;

    public ArkMainFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ArkMainFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: id 0 is the included c binding.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[8]
            , (com.ixnelia.quotes.databinding.ArkColorBlockLayoutBinding) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        this.a.setTag(null);
        // Links c to this binding as its container; executeBindings later runs it through
        // executeBindingsOn.
        setContainedBinding(this.c);
        this.d.setTag(null);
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating c as well makes a full refresh redraw the included layout, not just the
        // four backgrounds set here.
        c.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside c counts as pending here, even when this binding's own flags are
        // clear.
        if (c.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // The Boolean cast accepts null, which executeBindings later treats as false through
            // safeUnbox; a value of any other type throws ClassCastException.
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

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
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included binding uses the same lifecycle owner as this one.
        c.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other localFieldId returns false, so no dirty bit is set for it.
        if (localFieldId != 0) {
            return false;
        }
        return onColorBlockChanged((com.ixnelia.quotes.databinding.ArkColorBlockLayoutBinding) object, fieldId);
    }
    private boolean onColorBlockChanged(com.ixnelia.quotes.databinding.ArkColorBlockLayoutBinding ColorBlock, int fieldId) {
        // Only a whole-object change of c (the _all field id) sets bit 0x1; other field ids return
        // false and leave the flags untouched.
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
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
        int mboundView1Background = 0;
        int coordinatorLayoutBackground = 0;
        int mboundView0Background = 0;
        int appBarLayoutBackground = 0;

        // Mask 0x6 covers isNight and full refresh but not bit 0x1. A change inside c alone
        // therefore skips the color lookups and only reaches executeBindingsOn below.
        if ((dirtyFlags & 0x6L) != 0) {

            // safeUnbox maps a null isNight to false, so an unset flag gives the day color
            // jyb_base_white for all four views.
            boolean isNightBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
            if((dirtyFlags & 0x6L) != 0) {
                if(isNightBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

            mboundView1Background = ((isNightBoolean) ? (getColorFromResource(mboundView1, R.color.color_night_bg)) : (getColorFromResource(mboundView1, R.color.jyb_base_white)));
            coordinatorLayoutBackground = ((isNightBoolean) ? (getColorFromResource(d, R.color.color_night_bg)) : (getColorFromResource(d, R.color.jyb_base_white)));
            mboundView0Background = ((isNightBoolean) ? (getColorFromResource(mboundView0, R.color.color_night_bg)) : (getColorFromResource(mboundView0, R.color.jyb_base_white)));
            appBarLayoutBackground = ((isNightBoolean) ? (getColorFromResource(a, R.color.color_night_bg)) : (getColorFromResource(a, R.color.jyb_base_white)));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // For example, setIsNight(true) leaves the flags at 0x2; 0x2 & 0x6 is nonzero, so each
            // of the four views gets color_night_bg converted to a drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.a, androidx.databinding.adapters.Converters.convertColorToDrawable(appBarLayoutBackground));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.d, androidx.databinding.adapters.Converters.convertColorToDrawable(coordinatorLayoutBackground));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView0Background));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView1Background));
        }
        // Runs outside the mask checks, so the included binding is executed on every pass,
        // whichever bits were set.
        executeBindingsOn(c);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
