/*
 * Switches the colors, backgrounds and right-hand icons of a money-flow screen between night and
 * day resources, driven by one nullable Boolean, isNight. The two-argument constructor collects 23
 * views into a bindings array through mapBindings. The three-argument constructor passes them to
 * the superclass, clears their lookup tags and calls invalidateAll. setIsNight sets bit 0x1 in
 * mDirtyFlags and invalidateAll sets bit 0x2, and both request a rebind. executeBindings then
 * takes and clears those bits under the object lock. If either bit was set, it resolves every
 * resource once and applies all of them to the views in the same pass.
 */
package com.solvanix.crypto.databinding;

import android.view.View;

import com.solvanix.crypto.R;

import unnamed.BindingPropertyIds;

public class CryptoFragmentMoneyFlowBindingImpl extends CryptoFragmentMoneyFlowBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the five views that have no binding expression to their fixed slots 18–22 in the
     * bindings array, so mapBindings can place them by id. Slots 0–17 hold the views that this
     * class binds.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_shareBox, 18);
        sViewsWithIds.put(R.id.radioGroup, 19);
        sViewsWithIds.put(R.id.recyclerView_moneyFlow, 20);
        sViewsWithIds.put(R.id.barChart, 21);
        sViewsWithIds.put(R.id.line_chart, 22);
    }
    // views
    public final androidx.core.widget.NestedScrollView mboundView0;

    public CryptoFragmentMoneyFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 23 is the array size: one more than the highest slot, 22, used in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public CryptoFragmentMoneyFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a view by slot, and the arguments must follow the superclass
        // constructor's parameter order. Using a wrong slot throws ClassCastException when the
        // types differ, or quietly swaps views when both slots hold a TextView.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[21]
            , (com.solvanix.crypto.view.ReportPointMarkerLineChart) bindings[22]
            , (com.velverio.market.view.piechart.PieChartWithListView) bindings[9]
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the root scroll view; the superclass is not given it, so this class keeps its
        // own field.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Each view bound here has its tag cleared once mapBindings has used the tag to find it;
        // setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.contentLayout.setTag(null);
        this.bgView1.setTag(null);
        this.bgView2.setTag(null);
        this.bgView3.setTag(null);
        this.bgView4.setTag(null);
        this.bgView5.setTag(null);
        this.bgView6.setTag(null);
        this.tvLabel.setTag(null);
        this.tvHint.setTag(null);
        this.tvShare1.setTag(null);
        this.tvShare2.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvShare3.setTag(null);
        this.tvTitle1.setTag(null);
        this.tvTitle2.setTag(null);
        this.tvTitle3.setTag(null);
        this.tvTip.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, so the first executeBindings sees 0x2 and
        // binds the day resources even though isNight is still null.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(java.lang.Boolean isNight) {
        this.mIsNight = isNight;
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
        // The bits are copied and zeroed in one locked step, so a setIsNight arriving during this
        // pass sets 0x1 again and causes a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        // Nonzero when isNight was set (0x1) or the binding was invalidated (0x2); for example,
        // after invalidateAll, 0x2 & 0x3 = 2.
        long isNightDirtyFlags = dirtyFlags & 0x3L;
        boolean isNightSafeUnbox = false;
        // These defaults reach the views only if the apply block runs, and that block runs on the
        // same condition as the one that overwrites them, so they are never applied.
        int mboundView0BackgroundColor = 0;
        android.graphics.drawable.Drawable bgView1Background = null;
        android.graphics.drawable.Drawable bgView2Background = null;
        android.graphics.drawable.Drawable bgView3Background = null;
        android.graphics.drawable.Drawable bgView4Background = null;
        android.graphics.drawable.Drawable bgView5Background = null;
        android.graphics.drawable.Drawable bgView6Background = null;
        int tvLabelTextColor = 0;
        android.graphics.drawable.Drawable tvShare1DrawableRight = null;
        int tvShare1TextColor = 0;
        android.graphics.drawable.Drawable tvShare2DrawableRight = null;
        int tvShare2TextColor = 0;
        int tvSubtitleTextColor = 0;
        android.graphics.drawable.Drawable tvShare3DrawableRight = null;
        int tvShare3TextColor = 0;
        int tvTitle1TextColor = 0;
        int tvTitle2TextColor = 0;
        int tvTitle3TextColor = 0;
        android.graphics.drawable.Drawable tvTipDrawableRight = null;
        int tvTipTextColor = 0;

        if (isNightDirtyFlags != 0) {
            // safeUnbox turns a null isNight into false, so an unset value selects the day
            // resources.
            isNightSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isNight);
            if (isNightDirtyFlags != 0) {
                // marks which of the night and day resources are now bound
                dirtyFlags |= isNightSafeUnbox ? 2932031007400L : 1466015503700L;
            }
            // Each resource is chosen by the flag alone. For example, true gives tvTitle1
            // color_EAEAEA and false gives jyb_base_color_333.
            tvTitle1TextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.tvTitle1, isNightSafeUnbox ? R.color.color_EAEAEA : R.color.jyb_base_color_333);
            // Drawables are loaded through each target view's own context. The six bgView
            // backgrounds share one night/day pair.
            bgView2Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.bgView2.getContext(), isNightSafeUnbox ? R.drawable.base_radius_12dp_bg_a50_161616 : R.drawable.base_radius_12dp_bg_a50_eceef0);
            bgView1Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.bgView1.getContext(), isNightSafeUnbox ? R.drawable.base_radius_12dp_bg_a50_161616 : R.drawable.base_radius_12dp_bg_a50_eceef0);
            tvShare3TextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.tvShare3, isNightSafeUnbox ? R.color.base_545457 : R.color.color_A6A9B6);
            bgView4Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.bgView4.getContext(), isNightSafeUnbox ? R.drawable.base_radius_12dp_bg_a50_161616 : R.drawable.base_radius_12dp_bg_a50_eceef0);
            bgView3Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.bgView3.getContext(), isNightSafeUnbox ? R.drawable.base_radius_12dp_bg_a50_161616 : R.drawable.base_radius_12dp_bg_a50_eceef0);
            // The root's background is resolved as a color int and turned into a drawable only
            // when it is applied.
            mboundView0BackgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.mboundView0, isNightSafeUnbox ? R.color.base_000000 : R.color.jyb_base_color_fff);
            tvTitle3TextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.tvTitle3, isNightSafeUnbox ? R.color.base_8e8e92 : R.color.jyb_textcolor666);
            tvShare1DrawableRight = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvShare1.getContext(), isNightSafeUnbox ? R.drawable.ic_stock_track_share_night : R.drawable.ic_stock_track_share);
            tvShare3DrawableRight = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvShare3.getContext(), isNightSafeUnbox ? R.drawable.ic_stock_track_share_night : R.drawable.ic_stock_track_share);
            tvShare2TextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.tvShare2, isNightSafeUnbox ? R.color.base_545457 : R.color.color_A6A9B6);
            tvSubtitleTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.tvSubtitle, isNightSafeUnbox ? R.color.base_8e8e92 : R.color.jyb_textcolor666);
            tvShare1TextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.tvShare1, isNightSafeUnbox ? R.color.base_545457 : R.color.color_A6A9B6);
            tvTipTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.tvTip, isNightSafeUnbox ? R.color.color_EAEAEA : R.color.jyb_base_color_333);
            bgView5Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.bgView5.getContext(), isNightSafeUnbox ? R.drawable.base_radius_12dp_bg_a50_161616 : R.drawable.base_radius_12dp_bg_a50_eceef0);
            tvShare2DrawableRight = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvShare2.getContext(), isNightSafeUnbox ? R.drawable.ic_stock_track_share_night : R.drawable.ic_stock_track_share);
            tvTitle2TextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.tvTitle2, isNightSafeUnbox ? R.color.color_EAEAEA : R.color.jyb_base_color_333);
            bgView6Background = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.bgView6.getContext(), isNightSafeUnbox ? R.drawable.base_radius_12dp_bg_a50_161616 : R.drawable.base_radius_12dp_bg_a50_eceef0);
            // tvTip uses its own icon pair, icon_ts_night and icon_ts, unlike the three share
            // views, which share ic_stock_track_share.
            tvTipDrawableRight = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvTip.getContext(), isNightSafeUnbox ? R.drawable.icon_ts_night : R.drawable.icon_ts);
            tvLabelTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.tvLabel, isNightSafeUnbox ? R.color.base_545457 : R.color.color_A6A9B6);
        }

            // The same 0x3 mask as above, so every value resolved earlier is applied together in
            // one pass.
            if ((dirtyFlags & 0x3L) != 0) {
                // convertColorToDrawable wraps the color int in a ColorDrawable, because
                // setBackground takes a Drawable.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView0BackgroundColor));
                // contentLayout gets no resolved resource here; it and the unboxed flag are handed
                // to ChangeSkinUtils, and tvHint is handled the same way below.
                com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.contentLayout, isNightSafeUnbox);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bgView1, bgView1Background);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bgView2, bgView2Background);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bgView3, bgView3Background);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bgView4, bgView4Background);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bgView5, bgView5Background);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bgView6, bgView6Background);
                this.tvLabel.setTextColor(tvLabelTextColor);
            com.evdevan.comm.utils.ChangeSkinUtils.set999ToNightColorBA(this.tvHint, isNightSafeUnbox);
                // setDrawableRight replaces only the right compound drawable of the TextView,
                // keeping its others.
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.tvShare1, tvShare1DrawableRight);
            this.tvShare1.setTextColor(tvShare1TextColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.tvShare2, tvShare2DrawableRight);
            this.tvShare2.setTextColor(tvShare2TextColor);
            this.tvSubtitle.setTextColor(tvSubtitleTextColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.tvShare3, tvShare3DrawableRight);
            this.tvShare3.setTextColor(tvShare3TextColor);
            this.tvTitle1.setTextColor(tvTitle1TextColor);
            this.tvTitle2.setTextColor(tvTitle2TextColor);
            this.tvTitle3.setTextColor(tvTitle3TextColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.tvTip, tvTipDrawableRight);
            this.tvTip.setTextColor(tvTipTextColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isNight
        flag 1 (0x2L): null
    flag mapping end*/
}
