/*
 * Skins a layout that has a divider, a root layout, a sliding tab strip, a title view and a
 * ViewPager, driven by a single night-mode Boolean. The constructor maps five slots, passes them
 * to the base constructor, and calls invalidateAll. invalidateAll sets bit 0x2, so the first
 * executeBindings applies everything, and setIsNight raises bit 0x1 and requests a rebind. All
 * work in executeBindings is guarded by the 0x3 mask, which covers both bits.
 */
package com.example.personalandmessage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.personalandmessage.R;

import unnamed.BindingPropertyIds;

public class PersonalActivityMyCommentBindingImpl extends PersonalActivityMyCommentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // top_titleview and viewPager take slots 3 and 4, after the three views in slots 0 to 2
        // that receive skin bindings.
        sViewsWithIds.put(R.id.top_titleview, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }

    public PersonalActivityMyCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indexes 0 to 4, cover every index the other constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PersonalActivityMyCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[1]
            , (com.evdevan.comm.view.TopTitleView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.divider.setTag(null);
        this.rootLayout.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit here, because the layout's one variable already uses
                // 0x1. It replaces the all-ones initial value.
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
            setIsNight((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted and later unboxes to false, which selects the day colour and the false skin
     * variants.
     */
    public void setIsNight(@Nullable Boolean IsNight) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsNight = mIsNight;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsNight = false;
        int JavaLangDoubleIsNightColorJybBaseColorE5e5ColorNightBaseItemDivideColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(IsNight)
                androidxDatabindingViewDataBindingSafeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(IsNight);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsNight) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(IsNight) ? @color/night_base_item_divide_color : @color/jyb_base_color_e5e5
                JavaLangDoubleIsNightColorJybBaseColorE5e5ColorNightBaseItemDivideColor = ((androidxDatabindingViewDataBindingSafeUnboxIsNight) ? (getColorFromResource(divider, R.color.night_base_item_divide_color)) : (getColorFromResource(divider, R.color.jyb_base_color_e5e5)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The resolved colour int is wrapped as a drawable by
                // Converters.convertColorToDrawable before it becomes the divider's background.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.divider, androidx.databinding.adapters.Converters.convertColorToDrawable(JavaLangDoubleIsNightColorJybBaseColorE5e5ColorNightBaseItemDivideColor));
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxIsNight);
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundItemClickCL(this.tabLayout, androidxDatabindingViewDataBindingSafeUnboxIsNight);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
