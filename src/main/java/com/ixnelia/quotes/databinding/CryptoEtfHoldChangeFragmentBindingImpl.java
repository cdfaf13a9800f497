/*
 * Re-skins a holdings-change panel for day or night. isNight is the only input that reaches the
 * views: setIsNight sets bit 0x1 and requests a rebind, while setHoldChange just stores its value.
 * After invalidateAll sets the full-refresh bit 0x4, or after an isNight change, executeBindings
 * resolves one colour or drawable per skin for each affected view. It then applies all of them in
 * one block: text colours on the TextViews, backgrounds and right-hand drawables on o and p, icons
 * on d and e, and ChangeSkinUtils backgrounds on the root and k.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class CryptoEtfHoldChangeFragmentBindingImpl extends CryptoEtfHoldChangeFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eleven IDs take slots 13 to 23; slots 1 to 12 are views found by binding tags and slot 0 is
     * the root, so mapBindings is asked for 24 slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_trade_layer, 13);
        sViewsWithIds.put(R.id.iv_arrow, 14);
        sViewsWithIds.put(R.id.ll_layout, 15);
        sViewsWithIds.put(R.id.rl_select_data, 16);
        sViewsWithIds.put(R.id.rl_select_markettype, 17);
        sViewsWithIds.put(R.id.ll_chart_js, 18);
        sViewsWithIds.put(R.id.tv_buy_line, 19);
        sViewsWithIds.put(R.id.tv_sell_line, 20);
        sViewsWithIds.put(R.id.rl_chart, 21);
        sViewsWithIds.put(R.id.emptyFrameView, 22);
        sViewsWithIds.put(R.id.chartview, 23);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 8 to 12 are not passed to the super constructor, so these fields are this binding's
     * only handles on those views when it sets their text colours.
     */
    public final android.widget.TextView mboundView10;
    public final android.widget.TextView mboundView11;
    public final android.widget.TextView mboundView12;
    public final android.widget.TextView mboundView8;
    public final android.widget.TextView mboundView9;

    public CryptoEtfHoldChangeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 24 is the largest slot, 23, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public CryptoEtfHoldChangeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's field order, not slot order, so slot 23 comes first
        // and slot 1 last.
        super(bindingComponent, root, 0
            , (com.ixnelia.quotes.ark.view.ChartColorBlock2) bindings[23]
            , (com.evdevan.comm.base.BaseEmptyFrameView) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            );
        // Views reached through binding tags have those tags cleared once they are held; the ID'd
        // views keep theirs.
        this.d.setTag(null);
        this.e.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.k.setTag(null);
        this.m.setTag(null);
        this.o.setTag(null);
        this.p.setTag(null);
        this.r.setTag(null);
        // Storing this binding on the root lets it be looked up again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit is 0x4 in this class, and the 0x5 mask in executeBindings
                // covers it together with the isNight bit 0x1; after construction only 0x4 is
                // pending.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for the isNight and holdChange ids and false for any other id, leaving the
        // binding untouched.
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((boolean) variable);
        }
        else if (BindingPropertyIds.holdChange == variableId) {
            // The cast is to a boxed Boolean, so null is accepted here, unlike the isNight branch,
            // where the (boolean) cast throws on null.
            setHoldChange((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsNight(boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told synchronously, while the views themselves change only when the
        // requested rebind runs executeBindings.
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }
    // Only stores the value; no binding expression depends on it.
    public void setHoldChange(Boolean HoldChange) {
        this.mHoldChange = HoldChange;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so only the setters and invalidateAll can mark this
        // binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // dirtyFlags is a local copy, so bits set on it inside this method never reach
        // mDirtyFlags.
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock lets a setIsNight from another thread that
            // arrives afterwards keep its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable ivIntroduceAndroidxAppcompatContentResResourcesGetDrawableIvIntroduceGetContextR_drawableIconIntroduceNightR_drawableIconIntroduce = null;
        boolean isNight = false;
        int tvValue4JavaLangObjectNullTvValue4ContextGetColorR_colorColor666B74R_colorColorA6A9B6 = 0;
        android.graphics.drawable.Drawable AppCompatResourcesGetDrawableIvShareGetContextR_drawableIcStockTrackShareNightR_drawableIcStockTrackShare = null;
        int tvValue5JavaLangObjectNullTvValue5ContextGetColorR_colorColor666B74R_colorColorA6A9B6 = 0;
        int tvValue1JavaLangObjectNullTvValue1ContextGetColorR_colorColor666B74R_colorColorA6A9B6 = 0;
        android.graphics.drawable.Drawable tvTradeTypeAndroidDrawableTelegraphTab12RoundBgNightAndroidDrawableTelegraphTab12RoundBg = null;
        android.content.Context tvTradeTypecontextR_drawableTelegraphTab12RoundBgNightR_drawableTelegraphTab12RoundBg = null;
        int tvTipJavaLangObjectNullTvTipContextGetColorR_colorJyb_base_color_cccR_colorJyb_base_color_333 = 0;
        android.graphics.drawable.Drawable tvTradeTypeAndroidDrawableIcon_ark_downNight = null;
        int tvValue2JavaLangObjectNullTvValue2ContextGetColorR_colorColor666B74R_colorColorA6A9B6 = 0;
        int tvBuyLineJavaLangObjectNullTvBuyLineContextGetColorR_colorColor666B74R_colorColorA6A9B6 = 0;
        int tvMarketTypeJavaLangObjectNullTvMarketTypeContextGetColorR_colorJyb_base_color_night_858B96R_colorJyb_base_color_666 = 0;
        int tvTradeTypeJavaLangObjectNullTvTradeTypeContextGetColorR_colorJyb_base_color_night_858B96R_colorJyb_base_color_666 = 0;
        android.content.Context tvMarketTypeAndroidDrawableTelegraphTab12RoundBgNightAndroidDrawableTelegraphTab12RoundBgGetContext = null;
        android.graphics.drawable.Drawable tvMarketTypeAndroidDrawableTelegraphTab12RoundBg = null;
        android.graphics.drawable.Drawable tvMarketTypeAndroidDrawableIcon_ark_downNight = null;
        int tvValue3JavaLangObjectNullTvValue3ContextGetColorR_colorColor666B74R_colorColorA6A9B6 = 0;

        isNight = mIsNight;
        // Example: after setIsNight(true) the bits are 0x1; 0x1 & 0x5 is nonzero, so every night
        // resource below is chosen. After invalidateAll alone the bits are 0x4, which also passes,
        // and the choice then follows the stored mIsNight.
        if ((dirtyFlags & 0x5L) != 0) {

                if (isNight) {
                    dirtyFlags |= 0x155555550L;
                }
                else {
                    dirtyFlags |= 0xaaaaaaa8L;
                }


                // The same local first holds a colour resource id and is then overwritten with the
                // resolved colour int; setTextColor needs the int, so the second step can't be
                // dropped.
                tvValue4JavaLangObjectNullTvValue4ContextGetColorR_colorColor666B74R_colorColorA6A9B6 = ((isNight) ? (R.color.color_666B74) : (R.color.color_A6A9B6));
                // getColorFromResource resolves the id through the given view's context, here
                // mboundView8, which is also the view that gets this colour later.
                tvValue4JavaLangObjectNullTvValue4ContextGetColorR_colorColor666B74R_colorColorA6A9B6 = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView8, tvValue4JavaLangObjectNullTvValue4ContextGetColorR_colorColor666B74R_colorColorA6A9B6);


                // The icons for d and e are icon_introduce_night or icon_introduce, and
                // ic_stock_track_share_night or ic_stock_track_share.
                ivIntroduceAndroidxAppcompatContentResResourcesGetDrawableIvIntroduceGetContextR_drawableIconIntroduceNightR_drawableIconIntroduce = androidx.appcompat.content.res.AppCompatResources.getDrawable(d.getContext(), ((isNight) ? (R.drawable.icon_introduce_night) : (R.drawable.icon_introduce)));


                // Each drawable is loaded through the context of the view that will show it.
                AppCompatResourcesGetDrawableIvShareGetContextR_drawableIcStockTrackShareNightR_drawableIcStockTrackShare = androidx.appcompat.content.res.AppCompatResources.getDrawable(e.getContext(), ((isNight) ? (R.drawable.ic_stock_track_share_night) : (R.drawable.ic_stock_track_share)));


                tvTradeTypecontextR_drawableTelegraphTab12RoundBgNightR_drawableTelegraphTab12RoundBg = this.o.getContext();

                // o's background is telegraph_tab_12_round_bg_night at night and
                // f9f9f9_tab_12_round_bg by day; p gets the same pair below.
                tvTradeTypeAndroidDrawableTelegraphTab12RoundBgNightAndroidDrawableTelegraphTab12RoundBg = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvTradeTypecontextR_drawableTelegraphTab12RoundBgNightR_drawableTelegraphTab12RoundBg, ((isNight) ? (R.drawable.telegraph_tab_12_round_bg_night) : (R.drawable.f9f9f9_tab_12_round_bg)));


                tvValue5JavaLangObjectNullTvValue5ContextGetColorR_colorColor666B74R_colorColorA6A9B6 = ((isNight) ? (R.color.color_666B74) : (R.color.color_A6A9B6));
                tvValue5JavaLangObjectNullTvValue5ContextGetColorR_colorColor666B74R_colorColorA6A9B6 = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView9, tvValue5JavaLangObjectNullTvValue5ContextGetColorR_colorColor666B74R_colorColorA6A9B6);


                tvValue1JavaLangObjectNullTvValue1ContextGetColorR_colorColor666B74R_colorColorA6A9B6 = ((isNight) ? (R.color.color_666B74) : (R.color.color_A6A9B6));
                tvValue1JavaLangObjectNullTvValue1ContextGetColorR_colorColor666B74R_colorColorA6A9B6 = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView10, tvValue1JavaLangObjectNullTvValue1ContextGetColorR_colorColor666B74R_colorColorA6A9B6);


                tvTipJavaLangObjectNullTvTipContextGetColorR_colorJyb_base_color_cccR_colorJyb_base_color_333 = ((isNight) ? (R.color.jyb_base_color_ccc) : (R.color.jyb_base_color_333));
                // r uses its own colour pair, jyb_base_color_ccc at night and jyb_base_color_333
                // by day, unlike the value TextViews.
                tvTipJavaLangObjectNullTvTipContextGetColorR_colorJyb_base_color_cccR_colorJyb_base_color_333 = androidx.databinding.ViewDataBinding.getColorFromResource(r, tvTipJavaLangObjectNullTvTipContextGetColorR_colorJyb_base_color_cccR_colorJyb_base_color_333);


                // Unlike the other lookups, the ternary here chooses between two getDrawable
                // calls, so only one resource is loaded either way.
                tvTradeTypeAndroidDrawableIcon_ark_downNight = ((isNight) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.o.getContext(), R.drawable.icon_ark_down_night)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.o.getContext(), R.drawable.icon_ark_down)));


                tvMarketTypeAndroidDrawableTelegraphTab12RoundBgNightAndroidDrawableTelegraphTab12RoundBgGetContext = p.getContext();

                // p repeats o's lookup with its own context, so a change to one pair must be
                // copied to the other.
                tvMarketTypeAndroidDrawableTelegraphTab12RoundBg = androidx.appcompat.content.res.AppCompatResources.getDrawable(tvMarketTypeAndroidDrawableTelegraphTab12RoundBgNightAndroidDrawableTelegraphTab12RoundBgGetContext, ((isNight) ? (R.drawable.telegraph_tab_12_round_bg_night) : (R.drawable.f9f9f9_tab_12_round_bg)));


                tvValue2JavaLangObjectNullTvValue2ContextGetColorR_colorColor666B74R_colorColorA6A9B6 = ((isNight) ? (R.color.color_666B74) : (R.color.color_A6A9B6));
                tvValue2JavaLangObjectNullTvValue2ContextGetColorR_colorColor666B74R_colorColorA6A9B6 = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView11, tvValue2JavaLangObjectNullTvValue2ContextGetColorR_colorColor666B74R_colorColorA6A9B6);


                tvBuyLineJavaLangObjectNullTvBuyLineContextGetColorR_colorColor666B74R_colorColorA6A9B6 = ((isNight) ? (R.color.color_666B74) : (R.color.color_A6A9B6));
                // m shares the value TextViews' pair: color_666B74 at night, color_A6A9B6 by day.
                tvBuyLineJavaLangObjectNullTvBuyLineContextGetColorR_colorColor666B74R_colorColorA6A9B6 = androidx.databinding.ViewDataBinding.getColorFromResource(m, tvBuyLineJavaLangObjectNullTvBuyLineContextGetColorR_colorColor666B74R_colorColorA6A9B6);


                tvMarketTypeJavaLangObjectNullTvMarketTypeContextGetColorR_colorJyb_base_color_night_858B96R_colorJyb_base_color_666 = ((isNight) ? (R.color.jyb_base_color_night_858B96) : (R.color.jyb_base_color_666));
                // The text of o and p both use jyb_base_color_night_858B96 at night and
                // jyb_base_color_666 by day.
                tvMarketTypeJavaLangObjectNullTvMarketTypeContextGetColorR_colorJyb_base_color_night_858B96R_colorJyb_base_color_666 = androidx.databinding.ViewDataBinding.getColorFromResource(p, tvMarketTypeJavaLangObjectNullTvMarketTypeContextGetColorR_colorJyb_base_color_night_858B96R_colorJyb_base_color_666);


                tvMarketTypeAndroidDrawableIcon_ark_downNight = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.p.getContext(), ((isNight) ? (R.drawable.icon_ark_down_night) : (R.drawable.icon_ark_down)));

                tvValue3JavaLangObjectNullTvValue3ContextGetColorR_colorColor666B74R_colorColorA6A9B6 = ((isNight) ? (R.color.color_666B74) : (R.color.color_A6A9B6));
                // mboundView12 completes the value TextViews, 8 through 12, which all get the same
                // colour for a given isNight.
                tvValue3JavaLangObjectNullTvValue3ContextGetColorR_colorColor666B74R_colorColorA6A9B6 = androidx.databinding.ViewDataBinding.getColorFromResource(mboundView12, tvValue3JavaLangObjectNullTvValue3ContextGetColorR_colorColor666B74R_colorColorA6A9B6);


                tvTradeTypeJavaLangObjectNullTvTradeTypeContextGetColorR_colorJyb_base_color_night_858B96R_colorJyb_base_color_666 = ((isNight) ? (R.color.jyb_base_color_night_858B96) : (R.color.jyb_base_color_666));
                tvTradeTypeJavaLangObjectNullTvTradeTypeContextGetColorR_colorJyb_base_color_night_858B96R_colorJyb_base_color_666 = androidx.databinding.ViewDataBinding.getColorFromResource(this.o, tvTradeTypeJavaLangObjectNullTvTradeTypeContextGetColorR_colorJyb_base_color_night_858B96R_colorJyb_base_color_666);
        }
        // Applying uses the same 0x5 test as the computing block, so the values set here are never
        // the zero or null defaults from the top of the method.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.d, ivIntroduceAndroidxAppcompatContentResResourcesGetDrawableIvIntroduceGetContextR_drawableIconIntroduceNightR_drawableIconIntroduce);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.e, AppCompatResourcesGetDrawableIvShareGetContextR_drawableIcStockTrackShareNightR_drawableIcStockTrackShare);
            // The root and k are painted through ChangeSkinUtils with the raw isNight flag rather
            // than a resolved resource.
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, isNight);
            this.mboundView10.setTextColor(tvValue1JavaLangObjectNullTvValue1ContextGetColorR_colorColor666B74R_colorColorA6A9B6);
            this.mboundView11.setTextColor(tvValue2JavaLangObjectNullTvValue2ContextGetColorR_colorColor666B74R_colorColorA6A9B6);
            this.mboundView12.setTextColor(tvValue3JavaLangObjectNullTvValue3ContextGetColorR_colorColor666B74R_colorColorA6A9B6);
            this.mboundView8.setTextColor(tvValue4JavaLangObjectNullTvValue4ContextGetColorR_colorColor666B74R_colorColorA6A9B6);
            this.mboundView9.setTextColor(tvValue5JavaLangObjectNullTvValue5ContextGetColorR_colorColor666B74R_colorColorA6A9B6);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.k, isNight);
            this.m.setTextColor(tvBuyLineJavaLangObjectNullTvBuyLineContextGetColorR_colorColor666B74R_colorColorA6A9B6);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.o, tvTradeTypeAndroidDrawableTelegraphTab12RoundBgNightAndroidDrawableTelegraphTab12RoundBg);
            // setDrawableRight swaps only the right-hand compound drawable, so a drawable set on
            // another side of o or p stays.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.o, tvTradeTypeAndroidDrawableIcon_ark_downNight);
            this.o.setTextColor(tvTradeTypeJavaLangObjectNullTvTradeTypeContextGetColorR_colorJyb_base_color_night_858B96R_colorJyb_base_color_666);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.p, tvMarketTypeAndroidDrawableTelegraphTab12RoundBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.p, tvMarketTypeAndroidDrawableIcon_ark_downNight);
            this.p.setTextColor(tvMarketTypeJavaLangObjectNullTvMarketTypeContextGetColorR_colorJyb_base_color_night_858B96R_colorJyb_base_color_666);
            this.r.setTextColor(tvTipJavaLangObjectNullTvTipContextGetColorR_colorJyb_base_color_cccR_colorJyb_base_color_333);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
