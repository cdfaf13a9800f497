/*
 * Binds the views of a radar settings screen to two Boolean variables: night mode sets text
 * colors, backgrounds and icons, and English sets input widths and two title sizes. The
 * constructor gets every inflated view from mapBindings, passes most of them to the superclass and
 * keeps the rest as its own fields. The two Boolean setters store a value, set that variable's
 * dirty bit and request a rebind. executeBindings later takes and clears all bits under the object
 * lock and runs only the blocks whose bits are set; bit 0x8, set by invalidateAll, makes both
 * blocks run so the first pass styles every view.
 */
package com.ixnelia.quotes.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * The EditText, ToggleButton, ImageView and title TextView fields used below through this are not
 * declared here, so they come from the abstract superclass, which receives them through the super
 * call in the second constructor.
 */
public class MarketYidongRadarActivitySettingBindingImpl extends MarketYidongRadarActivitySettingBinding  {

    /**
     * Null tells mapBindings that this layout passes no included layouts through to child
     * bindings, so every slot in the array holds a plain view.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; mapBindings uses this to place views that
     * have an id but no binding expression, which here fill slots 61 to 71.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once per class load in this static block, before any instance can call
        // mapBindings with it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_titleview, 61);
        sViewsWithIds.put(R.id.scroll_content, 62);
        sViewsWithIds.put(R.id.rl_gujiayidong, 63);
        sViewsWithIds.put(R.id.expand_dswt, 64);
        sViewsWithIds.put(R.id.expand_dscd, 65);
        sViewsWithIds.put(R.id.expand_lxwt, 66);
        sViewsWithIds.put(R.id.expand_lxcd, 67);
        sViewsWithIds.put(R.id.expand_dscj, 68);
        sViewsWithIds.put(R.id.expand_mjcj, 69);
        sViewsWithIds.put(R.id.expand_jszd, 70);
        sViewsWithIds.put(R.id.expand_lxmm, 71);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Views in slots 1 to 60 that binding expressions style but that this class keeps as its own
     * fields; each is assigned once in the second constructor, after the super call returns.
     */
    public final android.widget.RelativeLayout dscdInputLayout;
    public final android.widget.TextView dscdSuffix;
    public final android.widget.TextView dscdDivider;
    public final android.widget.TextView lxwtLabel;
    public final android.widget.RelativeLayout lxwtInputLayout;
    public final android.widget.TextView lxwtSuffix;
    public final android.widget.TextView lxwtDivider;
    public final android.widget.TextView lxcdLabel;
    public final android.widget.RelativeLayout lxcdInputLayout;
    public final android.widget.TextView lxcdSuffix;
    public final android.widget.TextView lxcdDivider;
    public final android.widget.TextView dscjLabel;
    public final android.widget.RelativeLayout dscjInputLayout;
    public final android.widget.TextView dscjSuffix;
    public final android.widget.TextView dscjDivider;
    public final android.widget.TextView mjcjTitle;
    public final android.widget.TextView mjcjLabel;
    public final android.widget.TextView mjcjSuffix;
    public final android.widget.TextView mjcjDivider;
    public final android.widget.TextView jszdTitle;
    public final android.widget.TextView jszdLabel;
    public final android.widget.RelativeLayout dswtInputLayout;
    public final android.widget.RelativeLayout jszdInputLayout;
    public final android.widget.TextView jszdSuffix;
    public final android.widget.TextView jszdDivider;
    public final android.widget.TextView lxmmTitle;
    public final android.widget.TextView lxmmLabel;
    public final android.widget.TextView lxmmSuffix;
    public final android.widget.TextView lxmmDivider;
    public final android.widget.TextView dswtSuffix;
    public final android.widget.TextView dswtDivider;

    /**
     * Inflation entry point: mapBindings walks the view tree under root and returns an array of 72
     * slots, indexes 0 through 71. Index 71 is the highest one read in the second constructor, so
     * a smaller count would leave slots out of range.
     */
    public MarketYidongRadarActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }
    /**
     * Takes an array that is already mapped. Each slot is cast to a fixed view class, so the
     * layout and these indexes must agree; a slot holding some other view type throws
     * ClassCastException here.
     */
    public MarketYidongRadarActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which matches
        // onFieldChange always returning false. The arguments after it are positional and must
        // keep the superclass constructor's parameter order, or views land in the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[37]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[51]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[57]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[44]
            , (com.evdevan.comm.view.ExpandRelativeLayout) bindings[65]
            , (com.evdevan.comm.view.ExpandRelativeLayout) bindings[68]
            , (com.evdevan.comm.view.ExpandRelativeLayout) bindings[64]
            , (com.evdevan.comm.view.ExpandRelativeLayout) bindings[70]
            , (com.evdevan.comm.view.ExpandRelativeLayout) bindings[67]
            , (com.evdevan.comm.view.ExpandRelativeLayout) bindings[71]
            , (com.evdevan.comm.view.ExpandRelativeLayout) bindings[66]
            , (com.evdevan.comm.view.ExpandRelativeLayout) bindings[69]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.ScrollView) bindings[62]
            , (android.widget.ToggleButton) bindings[11]
            , (android.widget.ToggleButton) bindings[34]
            , (android.widget.ToggleButton) bindings[3]
            , (android.widget.ToggleButton) bindings[48]
            , (android.widget.ToggleButton) bindings[27]
            , (android.widget.ToggleButton) bindings[55]
            , (android.widget.ToggleButton) bindings[19]
            , (android.widget.ToggleButton) bindings[41]
            , (com.evdevan.comm.view.TopTitleView) bindings[61]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[33]
            );
        // Clears the tag the layout placed on each view for mapBindings to find it, so after
        // binding the view's tag is free for other code; each view that has a binding expression
        // gets the same call.
        this.etDscd.setTag(null);
        this.etDscj.setTag(null);
        this.etDsgd.setTag(null);
        this.etJszd.setTag(null);
        this.etLxcd.setTag(null);
        this.etLxmm.setTag(null);
        this.etLxwt.setTag(null);
        this.etMjcj.setTag(null);
        this.ivDscdFullTick.setTag(null);
        this.ivDsgdFullTick.setTag(null);
        this.ivLxcdFullTick.setTag(null);
        this.ivLxwtFullTick.setTag(null);
        // Own fields are assigned only here because Java requires the super call first, and each
        // is read from the slot its layout tag named, such as slot 0 for the root RelativeLayout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dscdInputLayout = (android.widget.RelativeLayout) bindings[13];
        this.dscdInputLayout.setTag(null);
        this.dscdSuffix = (android.widget.TextView) bindings[15];
        this.dscdSuffix.setTag(null);
        this.dscdDivider = (android.widget.TextView) bindings[16];
        this.dscdDivider.setTag(null);
        this.lxwtLabel = (android.widget.TextView) bindings[20];
        this.lxwtLabel.setTag(null);
        this.lxwtInputLayout = (android.widget.RelativeLayout) bindings[21];
        this.lxwtInputLayout.setTag(null);
        this.lxwtSuffix = (android.widget.TextView) bindings[23];
        this.lxwtSuffix.setTag(null);
        this.lxwtDivider = (android.widget.TextView) bindings[24];
        this.lxwtDivider.setTag(null);
        this.lxcdLabel = (android.widget.TextView) bindings[28];
        this.lxcdLabel.setTag(null);
        this.lxcdInputLayout = (android.widget.RelativeLayout) bindings[29];
        this.lxcdInputLayout.setTag(null);
        this.lxcdSuffix = (android.widget.TextView) bindings[31];
        this.lxcdSuffix.setTag(null);
        this.lxcdDivider = (android.widget.TextView) bindings[32];
        this.lxcdDivider.setTag(null);
        this.dscjLabel = (android.widget.TextView) bindings[35];
        this.dscjLabel.setTag(null);
        this.dscjInputLayout = (android.widget.RelativeLayout) bindings[36];
        this.dscjInputLayout.setTag(null);
        this.dscjSuffix = (android.widget.TextView) bindings[38];
        this.dscjSuffix.setTag(null);
        this.dscjDivider = (android.widget.TextView) bindings[39];
        this.dscjDivider.setTag(null);
        this.mjcjTitle = (android.widget.TextView) bindings[40];
        this.mjcjTitle.setTag(null);
        this.mjcjLabel = (android.widget.TextView) bindings[42];
        this.mjcjLabel.setTag(null);
        this.mjcjSuffix = (android.widget.TextView) bindings[45];
        this.mjcjSuffix.setTag(null);
        this.mjcjDivider = (android.widget.TextView) bindings[46];
        this.mjcjDivider.setTag(null);
        this.jszdTitle = (android.widget.TextView) bindings[47];
        this.jszdTitle.setTag(null);
        this.jszdLabel = (android.widget.TextView) bindings[49];
        this.jszdLabel.setTag(null);
        this.dswtInputLayout = (android.widget.RelativeLayout) bindings[5];
        this.dswtInputLayout.setTag(null);
        this.jszdInputLayout = (android.widget.RelativeLayout) bindings[50];
        this.jszdInputLayout.setTag(null);
        this.jszdSuffix = (android.widget.TextView) bindings[52];
        this.jszdSuffix.setTag(null);
        this.jszdDivider = (android.widget.TextView) bindings[53];
        this.jszdDivider.setTag(null);
        this.lxmmTitle = (android.widget.TextView) bindings[54];
        this.lxmmTitle.setTag(null);
        this.lxmmLabel = (android.widget.TextView) bindings[58];
        this.lxmmLabel.setTag(null);
        this.lxmmSuffix = (android.widget.TextView) bindings[59];
        this.lxmmSuffix.setTag(null);
        this.lxmmDivider = (android.widget.TextView) bindings[60];
        this.lxmmDivider.setTag(null);
        this.dswtSuffix = (android.widget.TextView) bindings[7];
        this.dswtSuffix.setTag(null);
        this.dswtDivider = (android.widget.TextView) bindings[8];
        this.dswtDivider.setTag(null);
        this.rlLxmmInput.setTag(null);
        this.rlMjcjInput.setTag(null);
        this.tbDscd.setTag(null);
        this.tbDscj.setTag(null);
        this.tbDsgd.setTag(null);
        this.tbJszd.setTag(null);
        this.tbLxcd.setTag(null);
        this.tbLxmm.setTag(null);
        this.tbLxwt.setTag(null);
        this.tbMjcj.setTag(null);
        this.tvDscdTitle.setTag(null);
        this.tvDsgdTitle.setTag(null);
        this.tvDsgdUnit.setTag(null);
        this.tvLxcdTitle.setTag(null);
        this.tvLxwtTitle.setTag(null);
        this.tvYidongDscdLabel.setTag(null);
        this.tvYidongDscjTitle.setTag(null);
        // Stores this binding on the root view so the data binding library can return this same
        // instance for that view later.
        setRootTag(root);
        // Schedules the first bind. The all-ones initializer of mDirtyFlags runs right after super
        // returns and before these lines, and invalidateAll then overwrites it with 0x8.
        invalidateAll();
    }

    /**
     * Sets the flags to 0x8 rather than OR-ing it in, which drops any pending 0x2 or 0x4 bit;
     * nothing is lost, since 0x8 is in both masks used by executeBindings and so runs both the
     * night and English blocks.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set. The read is under the same lock that the setters and
     * executeBindings use to write the field, and no child bindings are checked because sIncludes
     * is null.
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
     * Generic entry used by the library with BindingPropertyIds keys. An unknown id returns false
     * so the caller can tell it was not handled; a value of the wrong type throws
     * ClassCastException at the cast, while a null Boolean is accepted and later reads as false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.activity == variableId) {
            setActivity((com.ixnelia.quotes.quotes.yidong.ui.MarketYiDongRadarSettingActivity) variable);
        }
        else if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else if (BindingPropertyIds.isEnglish == variableId) {
            setIsEnglish((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            // True for each of the three ids matched above, including activity even though its
            // setter schedules nothing.
            return variableSet;
    }

    /**
     * Only stores the reference; unlike the two Boolean setters it sets no dirty bit, sends no
     * notification and requests no rebind, and executeBindings never reads mActivity.
     */
    @Override
    public void setActivity(com.ixnelia.quotes.quotes.yidong.ui.MarketYiDongRadarSettingActivity Activity) {
        this.mActivity = Activity;
    }
    /**
     * Stores the value, sets bit 0x2 under the lock, notifies listeners and requests a rebind.
     * Views change later in executeBindings, not in this call. After the first bind,
     * setIsNight(true) leaves the flags at 0x2; 0x2 & 0xa is nonzero and 0x2 & 0xc is zero, so
     * only colors, backgrounds and icons are redone.
     */
    @Override
    public void setIsNight(java.lang.Boolean IsNight) {
        // The field is written outside the lock; executeBindings reads it after taking the flags,
        // so a rebind that sees bit 0x2 also sees this value.
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    /**
     * Same steps as setIsNight with bit 0x4. After the first bind, setIsEnglish(true) leaves 0x4,
     * which matches only mask 0xc, so only widths and the two title sizes are redone.
     */
    @Override
    public void setIsEnglish(java.lang.Boolean IsEnglish) {
        this.mIsEnglish = IsEnglish;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingPropertyIds.isEnglish);
        super.requestRebind();
    }

    /**
     * Returns false for every change because the constructor registered zero observable fields, so
     * no field change ever marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies pending changes. It first resolves every value the set bits need into locals, then
     * writes them to the views in two blocks that use the same two masks as the resolving blocks.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking a copy and clearing under the lock means a setter that runs during this pass sets
        // its bit again in mDirtyFlags, and that bit is handled by the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view in this pass is styled from the same
        // value even if a setter changes the field meanwhile.
        java.lang.Boolean isNight = mIsNight;
        java.lang.Boolean isEnglish = mIsEnglish;
        // These defaults stay null or 0 when their block is skipped. That is harmless only because
        // each apply block below uses the same mask as the block that fills its locals, so a view
        // is never handed a null drawable or a zero width.
        boolean isNightValue = false;
        Drawable lxcdInputLayoutBackground = null;
        Drawable dscjInputLayoutBackground = null;
        Drawable dswtInputLayoutBackground = null;
        Drawable jszdInputLayoutBackground = null;
        Drawable dscdInputLayoutBackground = null;
        Drawable lxcdToggleBackground = null;
        Drawable lxcdIconDrawable = null;
        Drawable lxwtInputLayoutBackground = null;
        Drawable dswtIconDrawable = null;
        Drawable mjcjInputLayoutBackground = null;
        Drawable mjcjToggleBackground = null;
        Drawable dscdIconDrawable = null;
        Drawable lxwtToggleBackground = null;
        Drawable dscdToggleBackground = null;
        Drawable lxmmInputLayoutBackground = null;
        Drawable lxmmToggleBackground = null;
        Drawable lxwtIconDrawable = null;
        Drawable jszdToggleBackground = null;
        Drawable dswtToggleBackground = null;
        Drawable dscjToggleBackground = null;
        float lxmmInputLayoutWidth = 0;
        float jszdInputLayoutWidth = 0;
        float dscdInputLayoutWidth = 0;
        float dswtInputLayoutWidth = 0;
        float lxcdInputLayoutWidth = 0;
        float lxwtInputLayoutWidth = 0;
        float mjcjInputLayoutWidth = 0;
        float dscjInputLayoutWidth = 0;
        float titleTextSize = 0;

        // 0xa is bit 0x2 (isNight) or bit 0x8 (invalidateAll). On the first pass the flags are
        // 0x8, and 0x8 & 0xa is 0x8, so this block runs even if isNight was never set.
        if ((dirtyFlags & 0xaL) != 0) {
            // read isNight
            isNightValue = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
            if((dirtyFlags & 0xaL) != 0) {
                if(isNightValue) {
                        dirtyFlags |= 3064852003413854368L;
                } else {
                        dirtyFlags |= 1532426001706927184L;
                }
            }
            // read isNight ? @drawable/market_yidong_set_edit_bg_night : @drawable/market_yidong_set_edit_bg
            lxcdInputLayoutBackground = AppCompatResources.getDrawable(this.lxcdInputLayout.getContext(), (isNightValue) ? (R.drawable.market_yidong_set_edit_bg_night) : (R.drawable.market_yidong_set_edit_bg));
            dscjInputLayoutBackground = AppCompatResources.getDrawable(this.dscjInputLayout.getContext(), (isNightValue) ? (R.drawable.market_yidong_set_edit_bg_night) : (R.drawable.market_yidong_set_edit_bg));
            dswtInputLayoutBackground = AppCompatResources.getDrawable(this.dswtInputLayout.getContext(), (isNightValue) ? (R.drawable.market_yidong_set_edit_bg_night) : (R.drawable.market_yidong_set_edit_bg));
            jszdInputLayoutBackground = AppCompatResources.getDrawable(this.jszdInputLayout.getContext(), (isNightValue) ? (R.drawable.market_yidong_set_edit_bg_night) : (R.drawable.market_yidong_set_edit_bg));
            dscdInputLayoutBackground = AppCompatResources.getDrawable(this.dscdInputLayout.getContext(), (isNightValue) ? (R.drawable.market_yidong_set_edit_bg_night) : (R.drawable.market_yidong_set_edit_bg));
            // read isNight ? @drawable/personal_selector_butnight_toggle : @drawable/personal_selector_butn_toggle
            lxcdToggleBackground = AppCompatResources.getDrawable(this.tbLxcd.getContext(), (isNightValue) ? (R.drawable.personal_selector_butnight_toggle) : (R.drawable.personal_selector_butn_toggle));
            // read isNight ? @drawable/yidong_fullmarket_so_night : @drawable/yidong_fullmarket_so_day
            lxcdIconDrawable = AppCompatResources.getDrawable(this.ivLxcdFullTick.getContext(), (isNightValue) ? (R.drawable.yidong_fullmarket_so_night) : (R.drawable.yidong_fullmarket_so_day));
            // read isNight ? @drawable/market_yidong_set_edit_bg_night : @drawable/market_yidong_set_edit_bg
            lxwtInputLayoutBackground = AppCompatResources.getDrawable(this.lxwtInputLayout.getContext(), (isNightValue) ? (R.drawable.market_yidong_set_edit_bg_night) : (R.drawable.market_yidong_set_edit_bg));
            // read isNight ? @drawable/yidong_fullmarket_so_night : @drawable/yidong_fullmarket_so_day
            dswtIconDrawable = AppCompatResources.getDrawable(this.ivDsgdFullTick.getContext(), (isNightValue) ? (R.drawable.yidong_fullmarket_so_night) : (R.drawable.yidong_fullmarket_so_day));
            // read isNight ? @drawable/market_yidong_set_edit_bg_night : @drawable/market_yidong_set_edit_bg
            mjcjInputLayoutBackground = AppCompatResources.getDrawable(this.rlMjcjInput.getContext(), (isNightValue) ? (R.drawable.market_yidong_set_edit_bg_night) : (R.drawable.market_yidong_set_edit_bg));
            // read isNight ? @drawable/personal_selector_butnight_toggle : @drawable/personal_selector_butn_toggle
            mjcjToggleBackground = AppCompatResources.getDrawable(this.tbMjcj.getContext(), (isNightValue) ? (R.drawable.personal_selector_butnight_toggle) : (R.drawable.personal_selector_butn_toggle));
            // read isNight ? @drawable/yidong_fullmarket_so_night : @drawable/yidong_fullmarket_so_day
            dscdIconDrawable = AppCompatResources.getDrawable(this.ivDscdFullTick.getContext(), (isNightValue) ? (R.drawable.yidong_fullmarket_so_night) : (R.drawable.yidong_fullmarket_so_day));
            // read isNight ? @drawable/personal_selector_butnight_toggle : @drawable/personal_selector_butn_toggle
            lxwtToggleBackground = AppCompatResources.getDrawable(this.tbLxwt.getContext(), (isNightValue) ? (R.drawable.personal_selector_butnight_toggle) : (R.drawable.personal_selector_butn_toggle));
            dscdToggleBackground = AppCompatResources.getDrawable(this.tbDscd.getContext(), (isNightValue) ? (R.drawable.personal_selector_butnight_toggle) : (R.drawable.personal_selector_butn_toggle));
            // read isNight ? @drawable/market_yidong_set_edit_bg_night : @drawable/market_yidong_set_edit_bg
            lxmmInputLayoutBackground = AppCompatResources.getDrawable(this.rlLxmmInput.getContext(), (isNightValue) ? (R.drawable.market_yidong_set_edit_bg_night) : (R.drawable.market_yidong_set_edit_bg));
            // read isNight ? @drawable/personal_selector_butnight_toggle : @drawable/personal_selector_butn_toggle
            lxmmToggleBackground = AppCompatResources.getDrawable(this.tbLxmm.getContext(), (isNightValue) ? (R.drawable.personal_selector_butnight_toggle) : (R.drawable.personal_selector_butn_toggle));
            // read isNight ? @drawable/yidong_fullmarket_so_night : @drawable/yidong_fullmarket_so_day
            lxwtIconDrawable = AppCompatResources.getDrawable(this.ivLxwtFullTick.getContext(), (isNightValue) ? (R.drawable.yidong_fullmarket_so_night) : (R.drawable.yidong_fullmarket_so_day));
            // read isNight ? @drawable/personal_selector_butnight_toggle : @drawable/personal_selector_butn_toggle
            jszdToggleBackground = AppCompatResources.getDrawable(this.tbJszd.getContext(), (isNightValue) ? (R.drawable.personal_selector_butnight_toggle) : (R.drawable.personal_selector_butn_toggle));
            dswtToggleBackground = AppCompatResources.getDrawable(this.tbDsgd.getContext(), (isNightValue) ? (R.drawable.personal_selector_butnight_toggle) : (R.drawable.personal_selector_butn_toggle));
            dscjToggleBackground = AppCompatResources.getDrawable(this.tbDscj.getContext(), (isNightValue) ? (R.drawable.personal_selector_butnight_toggle) : (R.drawable.personal_selector_butn_toggle));
        }
        // 0xc is bit 0x4 (isEnglish) or bit 0x8 (invalidateAll), so a night-only change with flags
        // 0x2 skips this block and its width lookups.
        if ((dirtyFlags & 0xcL) != 0) {
            // read isEnglish
            boolean isEnglishValue = androidx.databinding.ViewDataBinding.safeUnbox(isEnglish);
            if((dirtyFlags & 0xcL) != 0) {
                if(isEnglishValue) {
                        dirtyFlags |= 9605342204404224L;
                } else {
                        dirtyFlags |= 4802671102202112L;
                }
            }
            // read isEnglish ? @dimen/market_yidong_set_width_en : @dimen/market_yidong_set_width
            lxmmInputLayoutWidth = this.rlLxmmInput.getResources().getDimension((isEnglishValue) ? (R.dimen.market_yidong_set_width_en) : (R.dimen.market_yidong_set_width));
            jszdInputLayoutWidth = this.jszdInputLayout.getResources().getDimension((isEnglishValue) ? (R.dimen.market_yidong_set_width_en) : (R.dimen.market_yidong_set_width));
            dscdInputLayoutWidth = this.dscdInputLayout.getResources().getDimension((isEnglishValue) ? (R.dimen.market_yidong_set_width_en) : (R.dimen.market_yidong_set_width));
            dswtInputLayoutWidth = this.dswtInputLayout.getResources().getDimension((isEnglishValue) ? (R.dimen.market_yidong_set_width_en) : (R.dimen.market_yidong_set_width));
            lxcdInputLayoutWidth = this.lxcdInputLayout.getResources().getDimension((isEnglishValue) ? (R.dimen.market_yidong_set_width_en) : (R.dimen.market_yidong_set_width));
            lxwtInputLayoutWidth = this.lxwtInputLayout.getResources().getDimension((isEnglishValue) ? (R.dimen.market_yidong_set_width_en) : (R.dimen.market_yidong_set_width));
            // read isEnglish ? 14 : 16
            titleTextSize = (isEnglishValue) ? (14) : (16);
            // read isEnglish ? @dimen/market_yidong_set_width_en : @dimen/market_yidong_set_width
            mjcjInputLayoutWidth = this.rlMjcjInput.getResources().getDimension((isEnglishValue) ? (R.dimen.market_yidong_set_width_en) : (R.dimen.market_yidong_set_width));
            dscjInputLayoutWidth = this.dscjInputLayout.getResources().getDimension((isEnglishValue) ? (R.dimen.market_yidong_set_width_en) : (R.dimen.market_yidong_set_width));
        }
        // Same mask as the resolving block at 313, so every drawable local used here holds the
        // drawable resolved above, never its null default.
        if ((dirtyFlags & 0xaL) != 0) {
            // The ChangeSkinUtils calls take the night flag itself rather than a resolved value,
            // so they need no local from the block above and are safe whenever isNightValue is
            // current.
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.etDscd, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.etDscj, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.etDsgd, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.etJszd, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.etLxcd, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.etLxmm, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.etLxwt, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.etMjcj, isNightValue);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivDscdFullTick, dscdIconDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivDsgdFullTick, dswtIconDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivLxcdFullTick, lxcdIconDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivLxwtFullTick, lxwtIconDrawable);
            // The root layout's background follows the night flag too, so the whole screen changes
            // along with the inputs and toggles.
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.rootLayout, isNightValue);
            // Each input container gets its background here and its width in the block at 443; the
            // two are independent and run on different bits.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dscdInputLayout, dscdInputLayoutBackground);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase777ColorBA(this.dscdSuffix, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.dscdDivider, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase777ColorBA(this.lxwtLabel, isNightValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.lxwtInputLayout, lxwtInputLayoutBackground);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase777ColorBA(this.lxwtSuffix, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.lxwtDivider, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase777ColorBA(this.lxcdLabel, isNightValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.lxcdInputLayout, lxcdInputLayoutBackground);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase777ColorBA(this.lxcdSuffix, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.lxcdDivider, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase777ColorBA(this.dscjLabel, isNightValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dscjInputLayout, dscjInputLayoutBackground);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase777ColorBA(this.dscjSuffix, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.dscjDivider, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.mjcjTitle, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase777ColorBA(this.mjcjLabel, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase777ColorBA(this.mjcjSuffix, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.mjcjDivider, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.jszdTitle, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase777ColorBA(this.jszdLabel, isNightValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dswtInputLayout, dswtInputLayoutBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.jszdInputLayout, jszdInputLayoutBackground);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase777ColorBA(this.jszdSuffix, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.jszdDivider, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.lxmmTitle, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase777ColorBA(this.lxmmLabel, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase777ColorBA(this.lxmmSuffix, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.lxmmDivider, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase777ColorBA(this.dswtSuffix, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.dswtDivider, isNightValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rlLxmmInput, lxmmInputLayoutBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rlMjcjInput, mjcjInputLayoutBackground);
            // Toggle backgrounds are set through ViewBindingAdapter with the selector drawables
            // resolved for each button above.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tbDscd, dscdToggleBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tbDscj, dscjToggleBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tbDsgd, dswtToggleBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tbJszd, jszdToggleBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tbLxcd, lxcdToggleBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tbLxmm, lxmmToggleBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tbLxwt, lxwtToggleBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tbMjcj, mjcjToggleBackground);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvDscdTitle, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvDsgdTitle, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase777ColorBA(this.tvDsgdUnit, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvLxcdTitle, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvLxwtTitle, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase777ColorBA(this.tvYidongDscdLabel, isNightValue);
            com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvYidongDscjTitle, isNightValue);
        }
        // Same mask as the resolving block at 357, so these widths and the title size are the
        // values looked up there and not the zero defaults.
        if ((dirtyFlags & 0xcL) != 0) {
            // Eight input containers get a width here, each taken from the dimension looked up
            // through its own resources.
            com.velverio.market.module.base.BindingUtils.setViewWidth(this.dscdInputLayout, dscdInputLayoutWidth);
            com.velverio.market.module.base.BindingUtils.setViewWidth(this.lxwtInputLayout, lxwtInputLayoutWidth);
            com.velverio.market.module.base.BindingUtils.setViewWidth(this.lxcdInputLayout, lxcdInputLayoutWidth);
            com.velverio.market.module.base.BindingUtils.setViewWidth(this.dscjInputLayout, dscjInputLayoutWidth);
            com.velverio.market.module.base.BindingUtils.setViewWidth(this.dswtInputLayout, dswtInputLayoutWidth);
            com.velverio.market.module.base.BindingUtils.setViewWidth(this.jszdInputLayout, jszdInputLayoutWidth);
            com.velverio.market.module.base.BindingUtils.setViewWidth(this.rlLxmmInput, lxmmInputLayoutWidth);
            com.velverio.market.module.base.BindingUtils.setViewWidth(this.rlMjcjInput, mjcjInputLayoutWidth);
            com.velverio.market.module.base.BindingUtils.setTextViewSize(this.tvDscdTitle, titleTextSize);
            com.velverio.market.module.base.BindingUtils.setTextViewSize(this.tvLxcdTitle, titleTextSize);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): isNight
        flag 2 (0x4L): isEnglish
        flag 3 (0x8L): null
    flag mapping end*/
}
