/*
 * Binds the ark_main_activity_layout view tree to one isNight flag, which switches the root
 * background, the tab area and a divider between night and day styling. Views are looked up once
 * into a bindings array and kept in fields. Setters and invalidateAll then set bits in mDirtyFlags
 * and request a rebind, and executeBindings later copies and clears those bits before applying the
 * styling. Bit 0x1 stands for an isNight change and bit 0x2 for a full refresh; either one
 * restyles every bound view.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

// ark_main_activity_layout
public class ArkMainActivityLayoutBindingImpl extends ArkMainActivityLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding expressions to their slots, so mapBindings puts them
        // at indices 4 to 6, after the expression-bound views at 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_titleview, 4);
        sViewsWithIds.put(R.id.ll_tab_title, 5);
        sViewsWithIds.put(R.id.viewpage, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final View mboundView3;

    public ArkMainActivityLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6 used by the other constructor; sIncludes is null, so no
        // included layout is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ArkMainActivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.flyco.tablayout.SlidingTabLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.evdevan.comm.view.TopTitleView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.tabLayout.setTag(null);
        this.tabBarLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Leaves only the full-refresh bit set, so the first executeBindings styles every view
        // even if setIsNight never ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // The primitive cast unboxes the value, so a null or non-Boolean argument throws
            // instead of returning false.
            setIsNight((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(boolean IsNight) {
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
        // Copying and clearing the flags under the lock means a setter called while bindings run
        // sets fresh bits and schedules another pass, and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNight = mIsNight;
        int rootBackgroundColor = 0;
        // Mask 0x3 is the isNight bit plus the full-refresh bit. For example, after
        // setIsNight(true) the flags are 0x1, so the night background color is read and all four
        // views are restyled.
        if ((dirtyFlags & 0x3L) != 0) {

            if((dirtyFlags & 0x3L) != 0) {
                if(isNight) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if (isNight) {
                rootBackgroundColor = getColorFromResource(mboundView0, R.color.color_night_bg);
            } else {
                rootBackgroundColor = getColorFromResource(mboundView0, R.color.jyb_base_white);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(this.tabLayout, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(this.tabBarLayout, isNight);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(rootBackgroundColor));
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.mboundView3, isNight);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
