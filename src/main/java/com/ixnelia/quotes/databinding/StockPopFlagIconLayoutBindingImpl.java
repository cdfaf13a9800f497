/*
 * Binds a pop-up layout of market flag rows to two Boolean variables, nightMode and englishMode,
 * and restyles its views when either one changes. Each setter stores its value, ORs one bit into
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and clears
 * those bits and reruns only the groups whose bits are set: night mode recolours the text,
 * dividers, backgrounds and two arrow icons, and English mode swaps the five tip icons.
 * invalidateAll sets the full-rebind bit so both groups run, and the constructor relies on this to
 * draw the first state.
 */
package com.ixnelia.quotes.databinding;

import com.ixnelia.quotes.R;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.velverio.market.module.base.BindingUtils;
import com.ixnelia.quotes.R.color;
import com.ixnelia.quotes.R.drawable;
import com.ixnelia.quotes.R.id;

import unnamed.BindingPropertyIds;

/**
 * Most bound views are handed to the super constructor, but the constructor assigns rootLayout and
 * the five tip ImageViews (ivHgtTip, ivSgtTip, ivGuTip, ivRongTip, ivKcbTip) itself.
 */
public class StockPopFlagIconLayoutBindingImpl extends StockPopFlagIconLayoutBinding {

    /**
     * A null value tells mapBindings that this layout has no included layouts to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot, 33 through 46, in the array that mapBindings fills, so
        // these views can be located by id; the slots must stay below the array size of 47 passed
        // in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_market_level, 33);
        sViewsWithIds.put(R.id.iv_market_level, 34);
        sViewsWithIds.put(R.id.ll_us, 35);
        sViewsWithIds.put(R.id.iv_market_country, 36);
        sViewsWithIds.put(R.id.ll_kcb, 37);
        sViewsWithIds.put(R.id.ll_hgt, 38);
        sViewsWithIds.put(R.id.ll_sgt, 39);
        sViewsWithIds.put(R.id.ll_gukong, 40);
        sViewsWithIds.put(R.id.ll_rong_zi, 41);
        sViewsWithIds.put(R.id.ll_jnz_jn, 42);
        sViewsWithIds.put(R.id.ll_jnz_jw, 43);
        sViewsWithIds.put(R.id.ll_hkDualCounter, 44);
        sViewsWithIds.put(R.id.rl_ah_stock, 45);
        sViewsWithIds.put(R.id.iv_ah_stock_tip, 46);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public StockPopFlagIconLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 is the length of the bindings array, covering slots 0 to 46; adding a view with a
        // slot at or above it needs a larger size here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    public StockPopFlagIconLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of watched observable fields, which matches onFieldChange always
        // returning false. Slots are passed in the order of the super constructor's parameters, so
        // a swapped index either fails the cast or binds the wrong widget.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag on each bound view once it has been placed in the bindings array.
        this.tvHeader.setTag(null);
        this.llContainer.setTag(null);
        this.tvValue.setTag(null);
        this.tvName.setTag(null);
        this.ivArrowFirst.setTag(null);
        this.ivArrowSecond.setTag(null);
        this.tvCaption.setTag(null);
        this.divider1.setTag(null);
        this.divider2.setTag(null);
        this.divider3.setTag(null);
        this.divider4.setTag(null);
        this.divider5.setTag(null);
        this.divider6.setTag(null);
        this.divider7.setTag(null);
        this.divider8.setTag(null);
        this.divider9.setTag(null);
        this.divider10.setTag(null);
        this.divider11.setTag(null);
        // Slot 0 holds the layout's root; executeBindings sets its background colour.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivHgtTip = (ImageView) bindings[10];
        this.ivHgtTip.setTag(null);
        this.ivSgtTip = (ImageView) bindings[13];
        this.ivSgtTip.setTag(null);
        this.ivGuTip = (ImageView) bindings[16];
        this.ivGuTip.setTag(null);
        this.ivRongTip = (ImageView) bindings[19];
        this.ivRongTip.setTag(null);
        this.ivKcbTip = (ImageView) bindings[7];
        this.ivKcbTip.setTag(null);
        this.tvHgtTip.setTag(null);
        this.tvH_sgt.setTag(null);
        this.tvS_sgt.setTag(null);
        this.tvHksgt.setTag(null);
        this.tvSshk.setTag(null);
        this.tvStamp.setTag(null);
        this.tvBond.setTag(null);
        this.tvInterest.setTag(null);
        this.tvFlagChn.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first executeBindings finds no
        // null views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x4 alone matches both the 0x5 mask and the 0x6 mask, so every
        // group is rebound.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from a setter or invalidateAll until the next executeBindings clears the
        // bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than isNight or isEnglish, so callers can tell the
        // variable is not used by this layout; a non-Boolean value throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else if (BindingPropertyIds.isEnglish == variableId) {
            setIsEnglish((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean IsNight) {
            // A null value is accepted here; executeBindings unboxes it with safeUnbox, which
            // turns null into false, so null gives the day colours.
            this.nightMode = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    @Override
    public void setIsEnglish(@Nullable java.lang.Boolean IsEnglish) {
            // As with nightMode, null reaches executeBindings as false through safeUnbox and
            // selects the non-English tip icons.
            this.englishMode = IsEnglish;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isEnglish);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a setter that runs during binding
        // leaves new bits for a later pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once into locals so the compute and apply blocks below use the same
        // values.
        java.lang.Boolean nightMode = this.nightMode;
        java.lang.Boolean englishMode = this.englishMode;
        boolean safeUnboxnightMode = false;
        int rootBackgroundColor = 0;
        int containerBackgroundColor = 0;
        Drawable arrowFirstDrawable = null;
        Drawable arrowSecondDrawable = null;
        Drawable hgtTipIcon = null;
        Drawable sgtTipIcon = null;
        Drawable guTipIcon = null;
        Drawable rongTipIcon = null;
        Drawable kcbTipIcon = null;

        // 0x5 is the nightMode bit or the full-rebind bit. After only setIsNight the flags are
        // 0x1: 0x1 & 0x5 = 0x1 runs this block, while 0x1 & 0x6 = 0 skips the English block.
        if ((dirtyFlags & 0x5L) != 0) {
            safeUnboxnightMode = ViewDataBinding.safeUnbox(nightMode);
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= safeUnboxnightMode ? 0x10150L : 0x80a8L;
            }
            // The colour and arrow resources are resolved through each target view's own context,
            // so the chosen resource set follows that view.
            rootBackgroundColor = ViewDataBinding.getColorFromResource(this.rootLayout,
                    safeUnboxnightMode ? R.color.market_tag_pop_bg_night : R.color.market_tag_pop_bg_day);
            arrowSecondDrawable = AppCompatResources.getDrawable(this.ivArrowSecond.getContext(),
                    safeUnboxnightMode ? R.drawable.market_tag_icon_arrow_right_night
                    : R.drawable.market_tag_icon_arrow_right_day);
            arrowFirstDrawable = AppCompatResources.getDrawable(this.ivArrowFirst.getContext(),
                    safeUnboxnightMode ? R.drawable.market_tag_icon_arrow_right_night
                    : R.drawable.market_tag_icon_arrow_right_day);
            containerBackgroundColor = ViewDataBinding.getColorFromResource(this.llContainer,
                    safeUnboxnightMode ? R.color.color_night_bg : R.color.jyb_base_white);
        }
        // 0x6 is the englishMode bit or the full-rebind bit. After only setIsEnglish the flags are
        // 0x2, so only this block and its apply block at the end run.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean englishModeBoolean = ViewDataBinding.safeUnbox(englishMode);
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= englishModeBoolean ? 0x145400L : 0xa2a00L;
            }
            guTipIcon = AppCompatResources.getDrawable(this.ivGuTip.getContext(),
                    englishModeBoolean ? R.drawable.market_stock_tip_gu_en : R.drawable.market_stock_tip_gu);
            kcbTipIcon = AppCompatResources.getDrawable(this.ivKcbTip.getContext(),
                    englishModeBoolean ? R.drawable.market_stock_tip_kcb_en_small : R.drawable.market_stock_tip_kcb);
            sgtTipIcon = AppCompatResources.getDrawable(this.ivSgtTip.getContext(),
                    englishModeBoolean ? R.drawable.market_stock_tip_sgt_en : R.drawable.market_stock_tip_sgt);
            rongTipIcon = AppCompatResources.getDrawable(this.ivRongTip.getContext(),
                    englishModeBoolean ? R.drawable.market_stock_tip_rong_en : R.drawable.market_stock_tip_rong);
            hgtTipIcon = AppCompatResources.getDrawable(this.ivHgtTip.getContext(),
                    englishModeBoolean ? R.drawable.market_stock_tip_hgt_en : R.drawable.market_stock_tip_hgt);
        }
        // Uses the same mask as the compute block, so the views only receive values that were just
        // computed; otherwise the defaults of 0 and null would be pushed.
        if ((dirtyFlags & 0x5L) != 0) {
                ChangeSkinUtils.set333ToCCCColorBA(this.tvHeader, safeUnboxnightMode);
                ViewBindingAdapter.setBackground(this.llContainer, Converters.convertColorToDrawable(containerBackgroundColor));
                ChangeSkinUtils.set333ToCCCColorBA(this.tvValue, safeUnboxnightMode);
                ChangeSkinUtils.set333ToCCCColorBA(this.tvName, safeUnboxnightMode);
                ImageViewBindingAdapter.setImageDrawable(this.ivArrowFirst, arrowFirstDrawable);
                ImageViewBindingAdapter.setImageDrawable(this.ivArrowSecond, arrowSecondDrawable);
                ChangeSkinUtils.set333ToCCCColorBA(this.tvCaption, safeUnboxnightMode);
                ChangeSkinUtils.setDividerColor(this.divider1, safeUnboxnightMode);
                ChangeSkinUtils.setDividerColor(this.divider2, safeUnboxnightMode);
                ChangeSkinUtils.setDividerColor(this.divider3, safeUnboxnightMode);
                ChangeSkinUtils.setDividerColor(this.divider4, safeUnboxnightMode);
                ChangeSkinUtils.setDividerColor(this.divider5, safeUnboxnightMode);
                ChangeSkinUtils.setDividerColor(this.divider6, safeUnboxnightMode);
                ChangeSkinUtils.setDividerColor(this.divider7, safeUnboxnightMode);
                ChangeSkinUtils.setDividerColor(this.divider8, safeUnboxnightMode);
                ChangeSkinUtils.setDividerColor(this.divider9, safeUnboxnightMode);
                ChangeSkinUtils.setDividerColor(this.divider10, safeUnboxnightMode);
                ChangeSkinUtils.setDividerColor(this.divider11, safeUnboxnightMode);
                ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootBackgroundColor));
                ChangeSkinUtils.set333ToCCCColorBA(this.tvHgtTip, safeUnboxnightMode);
                ChangeSkinUtils.set333ToCCCColorBA(this.tvH_sgt, safeUnboxnightMode);
                ChangeSkinUtils.set333ToCCCColorBA(this.tvS_sgt, safeUnboxnightMode);
                ChangeSkinUtils.set333ToCCCColorBA(this.tvHksgt, safeUnboxnightMode);
                ChangeSkinUtils.set333ToCCCColorBA(this.tvSshk, safeUnboxnightMode);
                ChangeSkinUtils.set333ToCCCColorBA(this.tvStamp, safeUnboxnightMode);
                ChangeSkinUtils.set333ToCCCColorBA(this.tvBond, safeUnboxnightMode);
                ChangeSkinUtils.set333ToCCCColorBA(this.tvInterest, safeUnboxnightMode);
                ChangeSkinUtils.set333ToCCCColorBA(this.tvFlagChn, safeUnboxnightMode);
        }
        // Applies the tip icons only when the 0x6 block above has loaded them; otherwise each icon
        // variable would still be null.
        if ((dirtyFlags & 0x6L) != 0) {
                BindingUtils.setImageSrc(this.ivHgtTip, hgtTipIcon);
                BindingUtils.setImageSrc(this.ivSgtTip, sgtTipIcon);
                BindingUtils.setImageSrc(this.ivGuTip, guTipIcon);
                BindingUtils.setImageSrc(this.ivRongTip, rongTipIcon);
                BindingUtils.setImageSrc(this.ivKcbTip, kcbTipIcon);
        }
    }
    // dirty flag: 0x1 nightMode, 0x2 englishMode, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
