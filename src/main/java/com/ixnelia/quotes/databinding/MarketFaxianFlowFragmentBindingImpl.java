/*
 * Restyles a header of date and sort radio buttons, column titles, dividers and a tip icon for day
 * or night. A list area of recycler, refresh and empty views is only located by id. The Boolean
 * night flag is unboxed with null read as false. Each view then gets a colour call or a drawable
 * picked from a night and day pair, and each drawable is loaded against its own view's context.
 * setIsNight marks bit 0 and invalidateAll marks bit 1. Both bits drive the night-flag bindings,
 * while rbAll's theme-driven background sits in a second block gated on bit 1 alone. All work
 * happens in executeBindings, after the flags are taken and cleared under the lock.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * Fragment binding for the flow list header; almost every view follows isNight, except rbAll's
 * background, which follows AppTheme.INSTANCE.
 */
public class MarketFaxianFlowFragmentBindingImpl extends MarketFaxianFlowFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 18 to 24, none of which receives a binding. Slots 0 to 17 are the
        // bound views, for 25 slots in all.
        sViewsWithIds.put(R.id.common_radio_group, 18);
        sViewsWithIds.put(R.id.emptyFrameView, 24);
        sViewsWithIds.put(R.id.ll_right, 21);
        sViewsWithIds.put(R.id.recycler_yidong, 23);
        sViewsWithIds.put(R.id.refreshLayout, 22);
        sViewsWithIds.put(R.id.rg_date, 19);
        sViewsWithIds.put(R.id.rl_title, 20);
    }
    /**
     * The root layout from slot 0, restyled with the base background.
     */
    public final android.widget.LinearLayout mboundView0;
    /**
     * The divider view in slot 10, recoloured with setDividerColor.
     */
    public final android.view.View mboundView10;
    /**
     * The divider view in slot 17, recoloured the same way as slot 10.
     */
    public final android.view.View mboundView17;

    // bit 0: isNight changed, bit 1: full rebind requested (the AppTheme based background is only rebound then)
    public long mDirtyFlags = -1L;

    public MarketFaxianFlowFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 25 is the length of the bindings array, indices 0 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public MarketFaxianFlowFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, so only setIsNight and invalidateAll ever
        // mark this binding dirty.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[18]
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[24]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[22]
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the mapping tag on each of the 18 bound views, slots 0 to 17, once it is stored.
        this.ivIconTip.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView17 = (android.view.View) bindings[17];
        this.mboundView17.setTag(null);
        this.rbAll.setTag(null);
        this.rbDate1.setTag(null);
        this.rbDate20.setTag(null);
        this.rbDate5.setTag(null);
        this.rbDate60.setTag(null);
        this.rbLeft.setTag(null);
        this.rbRight.setTag(null);
        this.tvSelectTime.setTag(null);
        this.tvTitleCount.setTag(null);
        this.tvTitleFund.setTag(null);
        this.tvColumnFirst.setTag(null);
        this.tvTitle.setTag(null);
        this.tvColumnFourth.setTag(null);
        this.tvUpdateTime.setTag(null);
        setRootTag(root);
        // The first bind runs with 0x2, so it covers both the night-flag styling and rbAll's theme
        // background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending bit 0. Because 0x2 passes both the 0x3 test and
                // the 0x2 test, every binding still runs.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BindingPropertyIds.isNight == variableId) {
            // Accepts only the isNight id. The Boolean cast lets null through, and null is later
            // read as false.
            setIsNight((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsNight(java.lang.Boolean IsNight) {
        this.mIsNight = IsNight;
        synchronized(this) {
            // Set under the lock that executeBindings takes, so a change arriving during a bind
            // survives that pass's clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        // This only schedules the work; nothing is applied to the views here.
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
            // Copies and clears the flags in one locked step, so later changes start a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsNight = mIsNight;
        boolean IsNightSafeUnbox = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // If mIsNight was never set or is null, safeUnbox gives false and every view below
            // takes its day resource.
            IsNightSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(IsNight);
        }

        // These drawables stay null unless a rebind bit is set. When the flags are 0, neither
        // apply block runs, so the nulls never reach the views.
        android.graphics.drawable.Drawable androidxAppcompatContentResAppCompatResourcesGetDrawableC = null;
        android.graphics.drawable.Drawable androidxAppcompatContentResAppCompatResourcesGetDrawableJ = null;
        android.graphics.drawable.Drawable androidxAppcompatContentResAppCompatResourcesGetDrawableI = null;
        android.graphics.drawable.Drawable AndroidxAppcompatContentResAppCompatResourcesGetDrawableFAndroidDrawableStreetGoodsLeftnightBgAndroidDrawableStreetGoodsLeftdayBg = null;
        android.graphics.drawable.Drawable AndroidxAppcompatContentResAppCompatResourcesGetDrawableQAndroidDrawableMystockPaixuIconCenterNightAndroidDrawableMystockPaixuIconCenterDay = null;
        android.graphics.drawable.Drawable AndroidxAppcompatContentResAppCompatResourcesGetDrawablePAndroidDrawableArkArrowDownNightAndroidDrawableArkArrowDown = null;
        android.graphics.drawable.Drawable AndroidxAppcompatContentResAppCompatResourcesGetDrawableHAndroidDrawableStreetGoodsLeftnightBgAndroidDrawableStreetGoodsLeftdayBg = null;
        android.graphics.drawable.Drawable AndroidxAppcompatContentResAppCompatResourcesGetDrawableGAndroidDrawableStreetGoodsMidnightBgAndroidDrawableStreetGoodsMiddayBg = null;
        android.graphics.drawable.Drawable AndroidxAppcompatContentResAppCompatResourcesGetDrawableKAndroidDrawableArkclloementRadioNightBgAndroidDrawableArkclloementRadioBg = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // These three choose the resource id first and load one drawable. The six below load
            // inside each branch of a ternary, with the same result.
            androidxAppcompatContentResAppCompatResourcesGetDrawableC = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivIconTip.getContext(), IsNightSafeUnbox ? R.drawable.icon_ts_night : R.drawable.icon_ts);
            // rbLeft and rbRight both use the arkclloement_radio pair, the same pair rbAll gets
            // from the theme block.
            androidxAppcompatContentResAppCompatResourcesGetDrawableJ = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rbLeft.getContext(), IsNightSafeUnbox ? R.drawable.arkclloement_radio_night_bg : R.drawable.arkclloement_radio_bg);
            // The date buttons form a segmented row: rbDate1 takes the left pair, rbDate60 the
            // right pair, and rbDate5 and rbDate20 the middle pair.
            androidxAppcompatContentResAppCompatResourcesGetDrawableI = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rbDate60.getContext(), IsNightSafeUnbox ? R.drawable.street_goods_rightnight_bg : R.drawable.street_goods_rightday_bg);
            if((dirtyFlags & 0x3L) != 0) {
                if(IsNightSafeUnbox) {
                        dirtyFlags |= 0x2a2aa8L;
                }
                else {
                        dirtyFlags |= 0x151554L;
                }
            }

                AndroidxAppcompatContentResAppCompatResourcesGetDrawableFAndroidDrawableStreetGoodsLeftnightBgAndroidDrawableStreetGoodsLeftdayBg = IsNightSafeUnbox ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rbDate1.getContext(), R.drawable.street_goods_leftnight_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rbDate1.getContext(), R.drawable.street_goods_leftday_bg);
                // The sort icon loaded here goes to the right-side compound drawable of
                // tvTitleCount.
                AndroidxAppcompatContentResAppCompatResourcesGetDrawableQAndroidDrawableMystockPaixuIconCenterNightAndroidDrawableMystockPaixuIconCenterDay = IsNightSafeUnbox ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvTitleCount.getContext(), R.drawable.mystock_paixu_icon_center_night) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvTitleCount.getContext(), R.drawable.mystock_paixu_icon_center_day);
                AndroidxAppcompatContentResAppCompatResourcesGetDrawablePAndroidDrawableArkArrowDownNightAndroidDrawableArkArrowDown = IsNightSafeUnbox ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvSelectTime.getContext(), R.drawable.ark_arrow_down_night) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvSelectTime.getContext(), R.drawable.ark_arrow_down);
                // Holds the street_goods_mid pair, the same resources that rbDate20 receives.
                AndroidxAppcompatContentResAppCompatResourcesGetDrawableHAndroidDrawableStreetGoodsLeftnightBgAndroidDrawableStreetGoodsLeftdayBg = IsNightSafeUnbox ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rbDate5.getContext(), R.drawable.street_goods_midnight_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rbDate5.getContext(), R.drawable.street_goods_midday_bg);
                AndroidxAppcompatContentResAppCompatResourcesGetDrawableGAndroidDrawableStreetGoodsMidnightBgAndroidDrawableStreetGoodsMiddayBg = IsNightSafeUnbox ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rbDate20.getContext(), R.drawable.street_goods_midnight_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rbDate20.getContext(), R.drawable.street_goods_midday_bg);
                AndroidxAppcompatContentResAppCompatResourcesGetDrawableKAndroidDrawableArkclloementRadioNightBgAndroidDrawableArkclloementRadioBg = IsNightSafeUnbox ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rbRight.getContext(), R.drawable.arkclloement_radio_night_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rbRight.getContext(), R.drawable.arkclloement_radio_bg);
        }

        android.graphics.drawable.Drawable eAndroidxAppcompatContentResAppCompatResourcesGetDrawableArkclloementRadioNightBgAndroidxAppcompatContentResAppCompatResourcesGetDrawableArkclloementRadioBg = null;
        // These are filled only in the bit 1 block. They stay null and false otherwise, and rbAll
        // is only set under the same test.
        com.evdevan.comm.skin.AppTheme appThemeInstanceNotifySkinIsNight = null;
        boolean appThemeInstanceNotifySkinIsNight2 = false;

        // Only a full rebind (bit 1) reaches this block. setIsNight sets bit 0 alone and leaves
        // rbAll's background unchanged until invalidateAll runs.
        if ((dirtyFlags & 0x2L) != 0) {
                appThemeInstanceNotifySkinIsNight = com.evdevan.comm.skin.AppTheme.INSTANCE;
                // The theme is read once at bind time and not observed, so a theme switch does not
                // reach rbAll without another full rebind.
                appThemeInstanceNotifySkinIsNight2 = appThemeInstanceNotifySkinIsNight.isNight();
            if((dirtyFlags & 0x2L) != 0) {
                if(appThemeInstanceNotifySkinIsNight2) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

                // Chosen from the theme's flag, which can differ from isNight. For example, with
                // isNight true and the theme in day mode, rbAll keeps the day background while
                // rbLeft and rbRight turn dark.
                eAndroidxAppcompatContentResAppCompatResourcesGetDrawableArkclloementRadioNightBgAndroidxAppcompatContentResAppCompatResourcesGetDrawableArkclloementRadioBg = appThemeInstanceNotifySkinIsNight2 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rbAll.getContext(), R.drawable.arkclloement_radio_night_bg) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rbAll.getContext(), R.drawable.arkclloement_radio_bg);
        }
        // A worked case: flags of 0x1 give 0x1 & 0x3 = 1, so every call here runs, while 0x1 & 0x2
        // = 0 skips rbAll below.
        if ((dirtyFlags & 0x3L) != 0) {
            // The tip icon is swapped between icon_ts_night and icon_ts.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivIconTip, androidxAppcompatContentResAppCompatResourcesGetDrawableC);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, IsNightSafeUnbox);
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.mboundView10, IsNightSafeUnbox);
            com.evdevan.comm.utils.ChangeSkinUtils.setDividerColor(this.mboundView17, IsNightSafeUnbox);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rbDate1, AndroidxAppcompatContentResAppCompatResourcesGetDrawableFAndroidDrawableStreetGoodsLeftnightBgAndroidDrawableStreetGoodsLeftdayBg);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rbDate20, AndroidxAppcompatContentResAppCompatResourcesGetDrawableGAndroidDrawableStreetGoodsMidnightBgAndroidDrawableStreetGoodsMiddayBg);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rbDate5, AndroidxAppcompatContentResAppCompatResourcesGetDrawableHAndroidDrawableStreetGoodsLeftnightBgAndroidDrawableStreetGoodsLeftdayBg);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rbDate60, androidxAppcompatContentResAppCompatResourcesGetDrawableI);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rbLeft, androidxAppcompatContentResAppCompatResourcesGetDrawableJ);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rbRight, AndroidxAppcompatContentResAppCompatResourcesGetDrawableKAndroidDrawableArkclloementRadioNightBgAndroidDrawableArkclloementRadioBg);
            // The text colour and the trailing arrow follow the same flag, so they switch
            // together.
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvSelectTime, IsNightSafeUnbox);
            // Only the end compound drawable is replaced; tvSelectTime's other compound drawables
            // are left in place.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.tvSelectTime, AndroidxAppcompatContentResAppCompatResourcesGetDrawablePAndroidDrawableArkArrowDownNightAndroidDrawableArkArrowDown);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvTitleCount, IsNightSafeUnbox);
            // Only the right compound drawable is replaced, next to the text colour set just
            // before.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.tvTitleCount, AndroidxAppcompatContentResAppCompatResourcesGetDrawableQAndroidDrawableMystockPaixuIconCenterNightAndroidDrawableMystockPaixuIconCenterDay);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvTitleFund, IsNightSafeUnbox);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvColumnFirst, IsNightSafeUnbox);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvTitle, IsNightSafeUnbox);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvColumnFourth, IsNightSafeUnbox);
            com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvUpdateTime, IsNightSafeUnbox);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Applied last, and only on a full rebind, using the drawable chosen from the theme
            // flag.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rbAll, eAndroidxAppcompatContentResAppCompatResourcesGetDrawableArkclloementRadioNightBgAndroidxAppcompatContentResAppCompatResourcesGetDrawableArkclloementRadioBg);
        }
    }
}
