/*
 * Applies a day or night look to a panel layout made of radio buttons, ScrollBarChart views,
 * BaseLoadingEmptyView views and text views. The constructors resolve 48 view slots with androidx
 * mapBindings and pass them to the parent binding. setIsNight (or setVariable) stores the flag and
 * sets dirty bit 0x1, and invalidateAll sets bit 0x2. The next scheduled executeBindings reads and
 * clears those bits while holding a lock on this instance. It then restyles the button
 * backgrounds, text colors and the end icons of the arrow text views.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockFinanceAdapterDataBindingImpl extends StockFinanceAdapterDataBinding {

    /**
     * With no included sub-layouts, mapBindings fills slots only from tagged views and the id
     * table below.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Links view ids to slot numbers 26 through 47 in the bindings array. Lower slots hold the
     * views whose tags the constructor clears. Every number here must stay below the 48 that the
     * first constructor passes to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_cwb, 26);
        sViewsWithIds.put(R.id.rl_cwbilv, 27);
        sViewsWithIds.put(R.id.rg_caiwubilv, 28);
        sViewsWithIds.put(R.id.chart_cwbl, 29);
        sViewsWithIds.put(R.id.empty_chart_cwb, 30);
        sViewsWithIds.put(R.id.ll_lrb, 31);
        sViewsWithIds.put(R.id.rl_lirunbiao, 32);
        sViewsWithIds.put(R.id.rg_lirunbiao, 33);
        sViewsWithIds.put(R.id.chart_lirunbiao, 34);
        sViewsWithIds.put(R.id.empty_chart_lrb, 35);
        sViewsWithIds.put(R.id.ll_zcb, 36);
        sViewsWithIds.put(R.id.rl_zichanfuzhai, 37);
        sViewsWithIds.put(R.id.rg_zichanfuzai, 38);
        sViewsWithIds.put(R.id.chart_zcfz, 39);
        sViewsWithIds.put(R.id.empty_chart_zcb, 40);
        sViewsWithIds.put(R.id.ll_xjll, 41);
        sViewsWithIds.put(R.id.rl_xianjinll, 42);
        sViewsWithIds.put(R.id.rg_xjll, 43);
        sViewsWithIds.put(R.id.chart_xjll_jyje, 44);
        sViewsWithIds.put(R.id.chart_xjll_tzje, 45);
        sViewsWithIds.put(R.id.chart_xjll_rzje, 46);
        sViewsWithIds.put(R.id.empty_chart_xjllb, 47);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * These text views live on this class, not the parent, because executeBindings recolors them.
     * They come from slots 15, 20, 3 and 9, in field order.
     */
    @NonNull
    public final android.widget.TextView firstValueText;
    @NonNull
    public final android.widget.TextView secondValueText;
    @NonNull
    public final android.widget.TextView thirdValueText;
    @NonNull
    public final android.widget.TextView fourthValueText;

    /**
     * Builds the 48-slot view array from the inflated root and forwards it to the array
     * constructor.
     */
    public StockFinanceAdapterDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are cast and handed to the parent by position, so this argument order must track the
     * parent constructor's parameter list. Casting a slot to the wrong view type throws
     * ClassCastException. The leading 0 registers no observable fields, which is why onFieldChange
     * has nothing to handle.
     */
    public StockFinanceAdapterDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnelia.quotes.stock.view.ScrollBarChart) bindings[29]
            , (com.ixnelia.quotes.stock.view.ScrollBarChart) bindings[34]
            , (com.ixnelia.quotes.stock.view.ScrollBarChart) bindings[44]
            , (com.ixnelia.quotes.stock.view.ScrollBarChart) bindings[46]
            , (com.ixnelia.quotes.stock.view.ScrollBarChart) bindings[45]
            , (com.ixnelia.quotes.stock.view.ScrollBarChart) bindings[39]
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[30]
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[35]
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[47]
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[40]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioGroup) bindings[28]
            , (android.widget.RadioGroup) bindings[33]
            , (android.widget.RadioGroup) bindings[43]
            , (android.widget.RadioGroup) bindings[38]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            );
        // Tags on the mapped views are reset to null once they have been found. The root then
        // carries this binding, and invalidateAll queues an initial pass. That pass applies day
        // styling even if no flag is ever set, because a null mIsNight unboxes to false.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstValueText = (android.widget.TextView) bindings[15];
        this.firstValueText.setTag(null);
        this.secondValueText = (android.widget.TextView) bindings[20];
        this.secondValueText.setTag(null);
        this.thirdValueText = (android.widget.TextView) bindings[3];
        this.thirdValueText.setTag(null);
        this.fourthValueText = (android.widget.TextView) bindings[9];
        this.fourthValueText.setTag(null);
        this.cwbLeftButton.setTag(null);
        this.cwbMidButton.setTag(null);
        this.cwbRightButton.setTag(null);
        this.xjllLeftButton.setTag(null);
        this.lrbLeftButton.setTag(null);
        this.lrbMidButton.setTag(null);
        this.lrbRightButton.setTag(null);
        this.xjllRightButton.setTag(null);
        this.xjllMidButton.setTag(null);
        this.zcbRightButton.setTag(null);
        this.zcbLeftButton.setTag(null);
        this.headerHintText.setTag(null);
        this.headerTitleText.setTag(null);
        this.cwbHintText.setTag(null);
        this.lrbHintText.setTag(null);
        this.xjllHintText.setTag(null);
        this.zcbHintText.setTag(null);
        this.cwbArrowText.setTag(null);
        this.lrbArrowText.setTag(null);
        this.xjllArrowText.setTag(null);
        this.zcbArrowText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Discards any pending bits in favor of 0x2, the full-refresh bit, which the 0x3 test in
     * executeBindings accepts. It then asks for a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, that is, from a setter or invalidateAll until the next
     * executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the isNight id is handled, and every other id returns false without side effects. For
     * isNight, the value must be a Boolean or null, or the cast throws ClassCastException.
     */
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
     * Writes the flag before marking bit 0x1, so the pass that the bit triggers sees the new
     * value. notifyPropertyChanged alerts listeners, and requestRebind schedules the pass instead
     * of running it now. Passing null means day.
     */
    @Override
    public void setIsNight(@Nullable Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    /**
     * Nothing is observed field by field, so this never asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Recomputes and applies every day or night resource in a single pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the bits to zero under the lock means a flag set during this pass starts its
        // own pass later instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read of the flag keeps every view in this pass on the same mode.
        java.lang.Boolean IsNight = mIsNight;
        boolean safeUnboxIsNight = false;
        android.graphics.drawable.Drawable cwbLeftButtonBackground = null;
        android.graphics.drawable.Drawable zcbArrowTextDrawableEnd = null;
        android.graphics.drawable.Drawable lrbLeftButtonBackground = null;
        android.graphics.drawable.Drawable cwbMidButtonBackground = null;
        android.graphics.drawable.Drawable xjllMidButtonBackground = null;
        android.graphics.drawable.Drawable lrbArrowTextDrawableEnd = null;
        android.graphics.drawable.Drawable xjllArrowTextDrawableEnd = null;
        android.graphics.drawable.Drawable xjllRightButtonBackground = null;
        android.graphics.drawable.Drawable lrbRightButtonBackground = null;
        android.graphics.drawable.Drawable zcbRightButtonBackground = null;
        android.graphics.drawable.Drawable lrbMidButtonBackground = null;
        android.graphics.drawable.Drawable xjllLeftButtonBackground = null;
        android.graphics.drawable.Drawable cwbRightButtonBackground = null;
        android.graphics.drawable.Drawable cwbArrowTextDrawableEnd = null;
        android.graphics.drawable.Drawable zcbLeftButtonBackground = null;

        // Taken when bit 0x1 (flag changed) or bit 0x2 (full refresh) is set. Example: a fresh
        // binding has 0x2, 0x2 & 0x3 = 2, and with mIsNight null every drawable below is the day
        // variant.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(IsNight)
                    safeUnboxIsNight = androidx.databinding.ViewDataBinding.safeUnbox(IsNight);
            // The ORed masks touch only the local copy, never mDirtyFlags. Their lowest two bits
            // are zero (hex 8 is binary 1000 and hex 4 is binary 0100), so the 0x3 check that
            // follows is unaffected.
            if((dirtyFlags & 0x3L) != 0) {
                if(safeUnboxIsNight) {
                        dirtyFlags |= 0xaaaaaaa8L;
                }
                else {
                        dirtyFlags |= 0x55555554L;
                }
            }

                // Each button background and arrow icon is loaded through its own view's context.
                // Buttons choose left, mid or right backgrounds by position, and all four arrow
                // text views choose between ark_arrow_down_night and ark_arrow_down.
                cwbLeftButtonBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(cwbLeftButton.getContext(), safeUnboxIsNight ? R.drawable.street_goods_leftnight_bg : R.drawable.street_goods_leftday_bg);
                zcbArrowTextDrawableEnd = androidx.appcompat.content.res.AppCompatResources.getDrawable(zcbArrowText.getContext(), safeUnboxIsNight ? R.drawable.ark_arrow_down_night : R.drawable.ark_arrow_down);
                lrbLeftButtonBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(lrbLeftButton.getContext(), safeUnboxIsNight ? R.drawable.street_goods_leftnight_bg : R.drawable.street_goods_leftday_bg);
                cwbMidButtonBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(cwbMidButton.getContext(), safeUnboxIsNight ? R.drawable.street_goods_midnight_bg : R.drawable.street_goods_midday_bg);
                xjllMidButtonBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(xjllMidButton.getContext(), safeUnboxIsNight ? R.drawable.street_goods_midnight_bg : R.drawable.street_goods_midday_bg);
                lrbArrowTextDrawableEnd = androidx.appcompat.content.res.AppCompatResources.getDrawable(lrbArrowText.getContext(), safeUnboxIsNight ? R.drawable.ark_arrow_down_night : R.drawable.ark_arrow_down);
                xjllArrowTextDrawableEnd = androidx.appcompat.content.res.AppCompatResources.getDrawable(xjllArrowText.getContext(), safeUnboxIsNight ? R.drawable.ark_arrow_down_night : R.drawable.ark_arrow_down);
                xjllRightButtonBackground = safeUnboxIsNight
                                    ? androidx.appcompat.content.res.AppCompatResources.getDrawable(xjllRightButton.getContext(), R.drawable.street_goods_rightnight_bg)
                                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(xjllRightButton.getContext(), R.drawable.street_goods_rightday_bg);
                lrbRightButtonBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(lrbRightButton.getContext(), safeUnboxIsNight ? R.drawable.street_goods_rightnight_bg : R.drawable.street_goods_rightday_bg);
                zcbRightButtonBackground = safeUnboxIsNight
                                    ? androidx.appcompat.content.res.AppCompatResources.getDrawable(zcbRightButton.getContext(), R.drawable.street_goods_rightnight_bg)
                                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(zcbRightButton.getContext(), R.drawable.street_goods_rightday_bg);
                lrbMidButtonBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(lrbMidButton.getContext(), safeUnboxIsNight ? R.drawable.street_goods_midnight_bg : R.drawable.street_goods_midday_bg);
                xjllLeftButtonBackground = safeUnboxIsNight
                                    ? androidx.appcompat.content.res.AppCompatResources.getDrawable(xjllLeftButton.getContext(), R.drawable.street_goods_leftnight_bg)
                                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(xjllLeftButton.getContext(), R.drawable.street_goods_leftday_bg);
                cwbRightButtonBackground = safeUnboxIsNight
                                    ? androidx.appcompat.content.res.AppCompatResources.getDrawable(cwbRightButton.getContext(), R.drawable.street_goods_rightnight_bg)
                                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(cwbRightButton.getContext(), R.drawable.street_goods_rightday_bg);
                cwbArrowTextDrawableEnd = safeUnboxIsNight
                                    ? androidx.appcompat.content.res.AppCompatResources.getDrawable(cwbArrowText.getContext(), R.drawable.ark_arrow_down_night)
                                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(cwbArrowText.getContext(), R.drawable.ark_arrow_down);
                zcbLeftButtonBackground = safeUnboxIsNight
                                    ? androidx.appcompat.content.res.AppCompatResources.getDrawable(zcbLeftButton.getContext(), R.drawable.street_goods_leftnight_bg)
                                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(zcbLeftButton.getContext(), R.drawable.street_goods_leftday_bg);
        }
        // The drawables are assigned only under this identical condition above, so none of the
        // setters here sees a null left over from initialization.
        if ((dirtyFlags & 0x3L) != 0) {

            // Value texts and the header title use set333ToCCCColorBA, while header and section
            // hint texts use set999ToNightColorBA, each with the unboxed flag.
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.firstValueText, safeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.secondValueText, safeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.thirdValueText, safeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.fourthValueText, safeUnboxIsNight);
            // The chosen background replaces whatever the button had, through
            // ViewBindingAdapter.setBackground.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cwbLeftButton, cwbLeftButtonBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cwbMidButton, cwbMidButtonBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cwbRightButton, cwbRightButtonBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.xjllLeftButton, xjllLeftButtonBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.lrbLeftButton, lrbLeftButtonBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.lrbMidButton, lrbMidButtonBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.lrbRightButton, lrbRightButtonBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.xjllRightButton, xjllRightButtonBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.xjllMidButton, xjllMidButtonBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.zcbRightButton, zcbRightButtonBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.zcbLeftButton, zcbLeftButtonBackground);
            com.evdevan.comm.utils.ChangeSkinUtils.set999ToNightColorBA(this.headerHintText, safeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.headerTitleText, safeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set999ToNightColorBA(this.cwbHintText, safeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set999ToNightColorBA(this.lrbHintText, safeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set999ToNightColorBA(this.xjllHintText, safeUnboxIsNight);
            com.evdevan.comm.utils.ChangeSkinUtils.set999ToNightColorBA(this.zcbHintText, safeUnboxIsNight);
            // Each arrow text view gets two updates in a row: a text color from
            // setA6A9B6To666B74Color, then an end drawable from
            // TextViewBindingAdapter.setDrawableEnd, both chosen by the same flag.
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.cwbArrowText, safeUnboxIsNight);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.cwbArrowText, cwbArrowTextDrawableEnd);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.lrbArrowText, safeUnboxIsNight);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.lrbArrowText, lrbArrowTextDrawableEnd);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.xjllArrowText, safeUnboxIsNight);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.xjllArrowText, xjllArrowTextDrawableEnd);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.zcbArrowText, safeUnboxIsNight);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.zcbArrowText, zcbArrowTextDrawableEnd);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
