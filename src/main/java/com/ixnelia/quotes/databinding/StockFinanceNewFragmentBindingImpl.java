/*
 * Binds a finance screen that has a title, an arrow icon and four radio buttons to two optional
 * Booleans, isNight and isSelected. isNight (bit 0x1) drives the root background, the arrow
 * drawable, the radio backgrounds and the title colour. isSelected (bit 0x2) drives the text sizes
 * of the radios and the title. invalidateAll sets bit 0x4, which belongs to both groups: mask 0x5
 * selects the night work and mask 0x6 the size work. executeBindings computes and applies each
 * group only under its own mask, so changing one variable leaves the other group's views
 * untouched.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockFinanceNewFragmentBindingImpl extends StockFinanceNewFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 12 come from view ids. Slot 0 is the root, and slots 1 to 6 are the title,
        // arrow and radio views found by their binding tags.
        sViewsWithIds.put(R.id.smartRefreshLayout, 7);
        sViewsWithIds.put(R.id.rl_top_share, 8);
        sViewsWithIds.put(R.id.iv_see_nianbao, 9);
        sViewsWithIds.put(R.id.ll_top_layout, 10);
        sViewsWithIds.put(R.id.common_radio_group, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
    }

    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Slot 2 of the bindings array. It receives the day or night arrow drawable in
     * executeBindings.
     */
    @NonNull
    public final android.widget.ImageView arrowView;

    public StockFinanceNewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, indexes 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public StockFinanceNewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RadioGroup) bindings[11]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioButton) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (android.widget.RelativeLayout) bindings[8]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.arrowView = (android.widget.ImageView) bindings[2];
        this.arrowView.setTag(null);
        this.radioFourth.setTag(null);
        this.radioFirst.setTag(null);
        this.radioThird.setTag(null);
        this.radioSecond.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty, so the first pass sets both sizes and skin even if neither
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone satisfies both the 0x5 and the 0x6 masks, so a full rebind redoes
            // every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
            setIsNight((java.lang.Boolean) variable);
        } else if (BindingPropertyIds.isSelected == variableId) {
            // Each known id goes to its own setter, and a value that is not a Boolean fails the
            // cast. Any other id returns false.
            setIsSelected((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
        this.isNight = IsNight;
        synchronized (this) {
            // Bit 0x1 matches only the 0x5 mask, so only the night group is recomputed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        this.isSelected = IsSelected;
        synchronized (this) {
            // Bit 0x2 matches only the 0x6 mask, so only the text sizes are recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isSelected);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observable, so no field change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock keeps any bit a setter sets during this pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = this.isNight;
        java.lang.Boolean isSelected = this.isSelected;
        boolean isSelectedJavaLangBooleanFalse = false;
        android.graphics.drawable.Drawable radioFourthBackground = null;
        // These zero and null defaults survive only in groups whose mask is clear, and those
        // groups are not applied below.
        float baseFloatAndSelect12Size = 0;
        android.graphics.drawable.Drawable radioSecondBackground = null;
        android.graphics.drawable.Drawable radioThirdBackground = null;
        boolean isNightJavaLangBooleanFalse = false;
        int baseColorAndSelect17333 = 0;
        android.graphics.drawable.Drawable arrowViewAndroidDrawableMarketTagIconArrowRightNightArrowViewAndroidDrawableMarketTagIconArrowRightDay = null;
        android.graphics.drawable.Drawable radioFirstBackground = null;

        // Computes the sizes when isSelected changed or everything is invalid. For example,
        // isSelected true gives the radios 12 and the title 14; false or null gives 14 and 17.
        if ((dirtyFlags & 0x6L) != 0) {



                // read isSelected
                isSelectedJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
            if((dirtyFlags & 0x6L) != 0) {
                if(isSelectedJavaLangBooleanFalse) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x8000L;
                }
            }


                // read (isSelected) ? (12) : (14)
                baseFloatAndSelect12Size = ((isSelectedJavaLangBooleanFalse) ? (12) : (14));
                // read (isSelected) ? (14) : (17)
                baseColorAndSelect17333 = ((isSelectedJavaLangBooleanFalse) ? (14) : (17));
        }

        // Computes the night group when isNight changed or everything is invalid. A null isNight
        // unboxes to false, which picks the day arrow and the non-night radio background.
        if ((dirtyFlags & 0x5L) != 0) {



                // read isNight
                isNightJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
            if((dirtyFlags & 0x5L) != 0) {
                if(isNightJavaLangBooleanFalse) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }


                // read isNight ? @drawable/arkclloement_radio_night_bg : @drawable/arkclloement_radio_bg
                radioFourthBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(radioFourth.getContext(), isNightJavaLangBooleanFalse ? R.drawable.arkclloement_radio_night_bg : R.drawable.arkclloement_radio_bg);
                // read isNight ? @drawable/arkclloement_radio_night_bg : @drawable/arkclloement_radio_bg
                radioSecondBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(radioSecond.getContext(), isNightJavaLangBooleanFalse ? R.drawable.arkclloement_radio_night_bg : R.drawable.arkclloement_radio_bg);
                // read isNight ? @drawable/arkclloement_radio_night_bg : @drawable/arkclloement_radio_bg
                radioThirdBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(radioThird.getContext(), isNightJavaLangBooleanFalse ? R.drawable.arkclloement_radio_night_bg : R.drawable.arkclloement_radio_bg);
                // read isNight ? @drawable/market_tag_icon_arrow_right_night : @drawable/market_tag_icon_arrow_right_day
                arrowViewAndroidDrawableMarketTagIconArrowRightNightArrowViewAndroidDrawableMarketTagIconArrowRightDay = androidx.appcompat.content.res.AppCompatResources.getDrawable(arrowView.getContext(), isNightJavaLangBooleanFalse ? R.drawable.market_tag_icon_arrow_right_night : R.drawable.market_tag_icon_arrow_right_day);
                // read isNight ? @drawable/arkclloement_radio_night_bg : @drawable/arkclloement_radio_bg
                radioFirstBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(radioFirst.getContext(), isNightJavaLangBooleanFalse ? R.drawable.arkclloement_radio_night_bg : R.drawable.arkclloement_radio_bg);
        }
        // Sizes are applied under the same 0x6 mask used to compute them, so the zero defaults are
        // never written to the views.
        if ((dirtyFlags & 0x6L) != 0) {

            com.velverio.market.module.base.BindingUtils.setTextViewSize(this.radioFourth, baseFloatAndSelect12Size);
            com.velverio.market.module.base.BindingUtils.setTextViewSize(this.radioFirst, baseFloatAndSelect12Size);
            com.velverio.market.module.base.BindingUtils.setTextViewSize(this.radioThird, baseFloatAndSelect12Size);
            com.velverio.market.module.base.BindingUtils.setTextViewSize(this.radioSecond, baseFloatAndSelect12Size);
            // The title gets its own size, which is larger than the radios' size in both states.
            com.velverio.market.module.base.BindingUtils.setTextViewSize(this.titleText, baseColorAndSelect17333);
        }
        // The night group is applied only under 0x5, the mask used to compute it, so a size-only
        // change leaves the backgrounds and colours as they were.
        if ((dirtyFlags & 0x5L) != 0) {

            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, isNightJavaLangBooleanFalse);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.arrowView, arrowViewAndroidDrawableMarketTagIconArrowRightNightArrowViewAndroidDrawableMarketTagIconArrowRightDay);
            // Each radio gets a drawable loaded through its own context, though all four use the
            // same resource pair.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.radioFourth, radioFourthBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.radioFirst, radioFirstBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.radioThird, radioThirdBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.radioSecond, radioSecondBackground);
            // The title colour follows the same night flag as the backgrounds, set through the
            // skin helper.
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.titleText, isNightJavaLangBooleanFalse);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): isSelected
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
