/*
 * Binds a night-mode flag to the text colors, backgrounds and empty-state image of a chart panel
 * layout that embeds an included top-bar layout, held as header. The constructor maps a 45-slot
 * view array, with the included layout at slot 28 inside the container at slot 1, registers header
 * as a contained binding and marks everything dirty. setIsNight and invalidateAll set dirty bits
 * and request a rebind. executeBindings then clears the bits, picks the night or day resource for
 * every themed view, applies them and finally runs header's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all forward to header so the two bindings stay in step.
 */
package com.ixnelia.quotes.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class F13ColorBlockLayoutBindingImpl extends F13ColorBlockLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 45 must match the count passed to mapBindings; slot 1 holds one included
        // layout, whose root goes into slot 28 and is bound with R.layout.ark_main_top_layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(45);
        sIncludes.setIncludes(1
            , new String[] {"ark_main_top_layout"}
            , new int[] {28}
            , new int[] {R.layout.ark_main_top_layout});
        // Views found by id take slots 29 to 44; slots 0 to 27 are filled from binding tags, and
        // slot 28 from the include above.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_pltm, 29);
        sViewsWithIds.put(R.id.rl_open, 30);
        sViewsWithIds.put(R.id.ivopen, 31);
        sViewsWithIds.put(R.id.rl_trade_layer, 32);
        sViewsWithIds.put(R.id.iv_icon, 33);
        sViewsWithIds.put(R.id.ivShare, 34);
        sViewsWithIds.put(R.id.iv_jiaoyitixing, 35);
        sViewsWithIds.put(R.id.rg_date, 36);
        sViewsWithIds.put(R.id.rb_wr, 37);
        sViewsWithIds.put(R.id.rb_ysr, 38);
        sViewsWithIds.put(R.id.rb_esr, 39);
        sViewsWithIds.put(R.id.rb_lsr, 40);
        sViewsWithIds.put(R.id.ll_empty, 41);
        sViewsWithIds.put(R.id.color_block_chart, 42);
        sViewsWithIds.put(R.id.iv_chart_loading, 43);
        sViewsWithIds.put(R.id.ll_chart_js, 44);
    }
    /**
     * These views have no id field in the parent but are recolored in executeBindings, so they are
     * kept here; the numbers in their names are not their slots (mboundView1 is slot 13, the
     * others are slots 22 to 27).
     */
    @NonNull
    public final android.view.View mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView12;
    @NonNull
    public final android.widget.TextView mboundView14;
    @NonNull
    public final android.widget.TextView mboundView17;
    @NonNull
    public final android.widget.TextView mboundView18;
    @NonNull
    public final android.view.View mboundView19;

    /**
     * Local field 0 is the header binding, since the parent is told there is 1 observable field;
     * any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeArkMainTop((com.ixnelia.quotes.databinding.ArkMainTopLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only when the property id equals arkMainTop, and returning true makes the
     * caller request a rebind. Bit 0x1 lies outside the 0x6 mask that executeBindings tests, so
     * this change alone reapplies none of the colors in this layout.
     */
    private boolean onChangeArkMainTop(com.ixnelia.quotes.databinding.ArkMainTopLayoutBinding ArkMainTop, int fieldId) {
            if (fieldId == BindingPropertyIds.arkMainTop) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
    }

    /**
     * Bit 0x1 is a header change, 0x2 a new isNight value and 0x4 a full rebind; the -1 start is
     * replaced by 0x4 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public F13ColorBlockLayoutBindingImpl(DataBindingComponent bindingComponent, android.view.View root) {
        // 45 matches the IncludedLayouts size, which is the highest slot used (44) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    public F13ColorBlockLayoutBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The order of these casts must follow the parent constructor's parameters, and the 1 is
        // the observable field count used for header.
        super(bindingComponent, root, 1
            ,(com.ixnelia.quotes.ark.view.ChartColorBlock) bindings[42]
            ,(android.widget.ImageView) bindings[19]
            ,(android.widget.ImageView) bindings[43]
            ,(android.widget.ImageView) bindings[33]
            ,(android.widget.ImageView) bindings[35]
            ,(android.widget.ImageView) bindings[34]
            ,(android.widget.ImageView) bindings[31]
            ,(android.widget.TextView) bindings[7]
            ,(android.widget.TextView) bindings[5]
            ,(android.widget.LinearLayout) bindings[0]
            ,(android.widget.RelativeLayout) bindings[18]
            ,(android.widget.LinearLayout) bindings[44]
            ,(android.widget.LinearLayout) bindings[2]
            ,(android.widget.LinearLayout) bindings[41]
            ,(android.widget.LinearLayout) bindings[1]
            ,(android.widget.LinearLayout) bindings[16]
            ,(android.widget.TextView) bindings[11]
            ,(android.widget.TextView) bindings[9]
            ,(android.widget.RadioButton) bindings[39]
            ,(android.widget.RadioButton) bindings[40]
            ,(android.widget.RadioButton) bindings[37]
            ,(android.widget.RadioButton) bindings[38]
            ,(android.widget.RadioGroup) bindings[36]
            ,(android.widget.RelativeLayout) bindings[21]
            ,(android.widget.RelativeLayout) bindings[30]
            ,(android.widget.RelativeLayout) bindings[29]
            ,(android.widget.RelativeLayout) bindings[17]
            ,(android.widget.RelativeLayout) bindings[32]
            ,(com.ixnelia.quotes.databinding.ArkMainTopLayoutBinding) bindings[28]
            ,(android.widget.TextView) bindings[20]
            ,(android.widget.TextView) bindings[8]
            ,(android.widget.TextView) bindings[6]
            ,(android.widget.TextView) bindings[15]
            ,(android.widget.TextView) bindings[12]
            ,(android.widget.TextView) bindings[10]
            ,(android.widget.TextView) bindings[14]
            ,(android.widget.TextView) bindings[4]
            ,(android.widget.TextView) bindings[3]
        );
        // Clearing the tags removes the binding markers that mapBindings used to find the tagged
        // views.
        this.colorblockEmpty.setTag(null);
        this.colorblockMarginright.setTag(null);
        this.colorblockMarginright2.setTag(null);
        this.colorblockPanel.setTag(null);
        this.layoutChartHeader.setTag(null);
        this.colorblockPanel3.setTag(null);
        this.layoutShareContent.setTag(null);
        this.layoutContent.setTag(null);
        this.mboundView1 = (android.view.View) bindings[13];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[22];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[23];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[24];
        this.mboundView14.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[25];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[26];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.view.View) bindings[27];
        this.mboundView19.setTag(null);
        this.tvSubtitleEnd.setTag(null);
        this.tvSubtitleStart.setTag(null);
        this.rlBottomArea.setTag(null);
        this.layoutChart.setTag(null);
        // Links header to this binding so its rebind requests go through this binding instead of
        // being scheduled on their own.
        setContainedBinding(this.header);
        this.tvViewMore.setTag(null);
        this.tvBuildQty.setTag(null);
        this.tvReduceQty.setTag(null);
        this.noteD.setTag(null);
        this.tvEntryQty.setTag(null);
        this.tvClearQty.setTag(null);
        this.tvQuarterTitle.setTag(null);
        this.tvIncreaseQty.setTag(null);
        this.noteI.setTag(null);

        setRootTag(root);

        // Needed so the first pass applies the day or night theme even if isNight is never set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x6 mask; header is invalidated too so the included bar is
                // rebound in the same pass.
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in header counts as pending here, because executeBindings runs header's
        // bindings as well.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only isNight is accepted; other ids return false, and a non-Boolean value fails the
            // cast with ClassCastException.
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
        // Stored before the dirty bit is set so the scheduled pass reads the new value;
        // notifyPropertyChanged tells any listeners of this binding.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // header gets the same owner so both bindings share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a setIsNight during this pass sets a
        // new bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        android.graphics.drawable.Drawable colorblockEmptyAndroidDrawableBaseEmptyNodataDarkAndroidDrawableBaseEmptyNodataLight = null;
        // Declared outside the if block because the ChangeSkinUtils calls below need the flag; it
        // keeps false when the block is skipped, but then the apply block is skipped as well.
        boolean isNight1 = false;
        int flContentBackgroundColor = 0;
        int noteITextColor = 0;
        int rlChartAreaBackgroundColor = 0;
        int mboundView19BackgroundColor = 0;
        int tvSubtitleEndTextColor = 0;
        int mboundView12TextColor = 0;
        int noteHTextColor = 0;
        int colorblockMarginrightTextColor = 0;
        int mboundView1BackgroundColor = 0;
        int tvSubtitleStartTextColor = 0;
        int mboundView17TextColor = 0;
        int noteBTextColor = 0;
        int mboundView18TextColor = 0;
        int colorblockPanel2BackgroundColor = 0;
        int colorblockPanelBackgroundColor = 0;
        int rlBottomAreaBackgroundColor = 0;
        int noteETextColor = 0;
        int colorblockMarginright2TextColor = 0;
        int noteGTextColor = 0;
        int colorblockPanel3BackgroundColor = 0;
        int noteDTextColor = 0;
        int noteFTextColor = 0;
        int noteCTextColor = 0;
        int noteATextColor = 0;

        // Mask 0x6 covers the isNight bit and the full-rebind bit. Example: after setIsNight(true)
        // the flags are 0x2 and 0x2 & 0x6 = 2, so everything is recomputed; after only a header
        // change the flags are 0x1 and 0x1 & 0x6 = 0, so this block and the apply block are
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null isNight becomes false, so the day resources are used.
                isNight1 = safeUnbox(isNight);
            // records which branch of each isNight choice was taken
            if((dirtyFlags & 0x6L) != 0) {
                if(isNight1) {
                        dirtyFlags |= 6004799503160656L;
                }
                else {
                        dirtyFlags |= 3002399751580328L;
                }
            }

                // AppCompatResources.getDrawable loads the dark or light empty-state image through
                // colorblockEmpty's context.
                colorblockEmptyAndroidDrawableBaseEmptyNodataDarkAndroidDrawableBaseEmptyNodataLight = ((isNight1) ? (AppCompatResources.getDrawable(colorblockEmpty.getContext(), R.drawable.base_empty_nodata_dark)) : (AppCompatResources.getDrawable(colorblockEmpty.getContext(), R.drawable.base_empty_nodata_light)));
                // Local names do not always match the view they color (noteHTextColor goes to
                // tvIncreaseQty, noteATextColor to tvViewMore), so follow the view passed to
                // getColorFromResource. Example: with isNight true layoutContent gets
                // color_night_bg, with false jyb_base_white.
                flContentBackgroundColor = ((isNight1) ? (getColorFromResource(layoutContent, R.color.color_night_bg)) : (getColorFromResource(layoutContent, R.color.jyb_base_white)));
                noteITextColor = ((isNight1) ? (getColorFromResource(noteI, R.color.jyb_base_color_night_858B96)) : (getColorFromResource(noteI, R.color.jyb_base_color_666)));
                rlChartAreaBackgroundColor = ((isNight1) ? (getColorFromResource(layoutChart, R.color.color_night_bg)) : (getColorFromResource(layoutChart, R.color.jyb_base_white)));
                mboundView19BackgroundColor = ((isNight1) ? (getColorFromResource(mboundView19, R.color.night_base_deep_bg)) : (getColorFromResource(mboundView19, R.color.color_F9F9F9)));
                tvSubtitleEndTextColor = ((isNight1) ? (getColorFromResource(tvSubtitleEnd, R.color.jyb_base_color_night_858B96)) : (getColorFromResource(tvSubtitleEnd, R.color.jyb_base_color_666)));
                mboundView12TextColor = ((isNight1) ? (getColorFromResource(mboundView12, R.color.color_666B74)) : (getColorFromResource(mboundView12, R.color.color_A6A9B6)));
                noteHTextColor = ((isNight1) ? (getColorFromResource(tvIncreaseQty, R.color.jyb_base_color_ccc)) : (getColorFromResource(tvIncreaseQty, R.color.jyb_base_color_333)));
                colorblockMarginrightTextColor = ((isNight1) ? (getColorFromResource(colorblockMarginright, R.color.jyb_base_color_night_858B96)) : (getColorFromResource(colorblockMarginright, R.color.jyb_base_color_666)));
                mboundView1BackgroundColor = ((isNight1) ? (getColorFromResource(mboundView1, R.color.night_base_deep_bg)) : (getColorFromResource(mboundView1, R.color.color_F9F9F9)));
                tvSubtitleStartTextColor = ((isNight1) ? (getColorFromResource(tvSubtitleStart, R.color.jyb_base_color_night_858B96)) : (getColorFromResource(tvSubtitleStart, R.color.jyb_base_color_666)));
                mboundView17TextColor = ((isNight1) ? (getColorFromResource(mboundView17, R.color.color_666B74)) : (getColorFromResource(mboundView17, R.color.color_A6A9B6)));
                noteBTextColor = ((isNight1) ? (getColorFromResource(tvBuildQty, R.color.jyb_base_color_ccc)) : (getColorFromResource(tvBuildQty, R.color.jyb_base_color_333)));
                mboundView18TextColor = ((isNight1) ? (getColorFromResource(mboundView18, R.color.color_666B74)) : (getColorFromResource(mboundView18, R.color.color_A6A9B6)));
                // layoutChartHeader and rlBottomArea use R.color.white for day, while the other
                // panels use jyb_base_white.
                colorblockPanel2BackgroundColor = ((isNight1) ? (getColorFromResource(layoutChartHeader, R.color.color_night_bg)) : (getColorFromResource(layoutChartHeader, R.color.white)));
                colorblockPanelBackgroundColor = ((isNight1) ? (getColorFromResource(colorblockPanel, R.color.color_night_bg)) : (getColorFromResource(colorblockPanel, R.color.jyb_base_white)));
                rlBottomAreaBackgroundColor = ((isNight1) ? (getColorFromResource(rlBottomArea, R.color.color_night_bg)) : (getColorFromResource(rlBottomArea, R.color.white)));
                noteETextColor = ((isNight1) ? (getColorFromResource(tvEntryQty, R.color.jyb_base_color_ccc)) : (getColorFromResource(tvEntryQty, R.color.jyb_base_color_333)));
                colorblockMarginright2TextColor = ((isNight1) ? (getColorFromResource(colorblockMarginright2, R.color.jyb_base_color_night_858B96)) : (getColorFromResource(colorblockMarginright2, R.color.jyb_base_color_666)));
                noteGTextColor = ((isNight1) ? (getColorFromResource(tvQuarterTitle, R.color.jyb_base_color_ccc)) : (getColorFromResource(tvQuarterTitle, R.color.jyb_base_color_333)));
                colorblockPanel3BackgroundColor = ((isNight1) ? (getColorFromResource(colorblockPanel3, R.color.color_night_bg)) : (getColorFromResource(colorblockPanel3, R.color.jyb_base_white)));
                noteDTextColor = ((isNight1) ? (getColorFromResource(noteD, R.color.color_666B74)) : (getColorFromResource(noteD, R.color.color_A6A9B6)));
                noteFTextColor = ((isNight1) ? (getColorFromResource(tvClearQty, R.color.jyb_base_color_ccc)) : (getColorFromResource(tvClearQty, R.color.jyb_base_color_333)));
                noteCTextColor = ((isNight1) ? (getColorFromResource(tvReduceQty, R.color.jyb_base_color_ccc)) : (getColorFromResource(tvReduceQty, R.color.jyb_base_color_333)));
                noteATextColor = ((isNight1) ? (getColorFromResource(tvViewMore, R.color.color_666B74)) : (getColorFromResource(tvViewMore, R.color.jyb_base_color_999)));

        }
        // Same mask as the compute block, so every value applied here was just computed rather
        // than left at its zero or null default.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.colorblockEmpty, colorblockEmptyAndroidDrawableBaseEmptyNodataDarkAndroidDrawableBaseEmptyNodataLight);
            this.colorblockMarginright.setTextColor(colorblockMarginrightTextColor);
            this.colorblockMarginright2.setTextColor(colorblockMarginright2TextColor);
            // Each background color is wrapped by Converters.convertColorToDrawable into a
            // ColorDrawable before ViewBindingAdapter.setBackground applies it.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.colorblockPanel, androidx.databinding.adapters.Converters.convertColorToDrawable(colorblockPanelBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutChartHeader, androidx.databinding.adapters.Converters.convertColorToDrawable(colorblockPanel2BackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.colorblockPanel3, androidx.databinding.adapters.Converters.convertColorToDrawable(colorblockPanel3BackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutContent, androidx.databinding.adapters.Converters.convertColorToDrawable(flContentBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView1BackgroundColor));
            // These two views get the raw flag through ChangeSkinUtils instead of a resource
            // picked in this method.
            com.evdevan.comm.utils.ChangeSkinUtils.setColorBlockLineRedColor(this.mboundView10, isNight1);
            this.mboundView12.setTextColor(mboundView12TextColor);
            com.evdevan.comm.utils.ChangeSkinUtils.setColorBlockLineGreenColor(this.mboundView14, isNight1);
            this.mboundView17.setTextColor(mboundView17TextColor);
            this.mboundView18.setTextColor(mboundView18TextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView19, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView19BackgroundColor));
            this.tvSubtitleEnd.setTextColor(tvSubtitleEndTextColor);
            this.tvSubtitleStart.setTextColor(tvSubtitleStartTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rlBottomArea, androidx.databinding.adapters.Converters.convertColorToDrawable(rlBottomAreaBackgroundColor));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutChart, androidx.databinding.adapters.Converters.convertColorToDrawable(rlChartAreaBackgroundColor));
            this.tvViewMore.setTextColor(noteATextColor);
            this.tvBuildQty.setTextColor(noteBTextColor);
            this.tvReduceQty.setTextColor(noteCTextColor);
            this.noteD.setTextColor(noteDTextColor);
            this.tvEntryQty.setTextColor(noteETextColor);
            this.tvClearQty.setTextColor(noteFTextColor);
            this.tvQuarterTitle.setTextColor(noteGTextColor);
            this.tvIncreaseQty.setTextColor(noteHTextColor);
            this.noteI.setTextColor(noteITextColor);
        }
        // Runs outside the mask checks, so header's pending bindings are applied after this
        // layout's on every pass.
        executeBindingsOn(header);
    }
}
