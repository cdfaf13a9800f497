/*
 * Applies a night flag to a screen's root background and eleven header TextViews. setIsNight sets
 * bit 0 and invalidateAll sets bit 1 of pendingFlags, each followed by a rebind request.
 * executeBindings swaps the flags to zero under the lock. If either bit was set, it chooses one of
 * two colour resources for llRoot and passes the unboxed flag with each header to the same
 * ChangeSkinUtils call. The six id-mapped views are only handed to the superclass and are never
 * updated here.
 */
package com.fennoto.module.tradefunction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecomm.view.BaseHorizontalScrollView;
import com.fennoto.module.tradecomm.view.BaseScrollRecyclerView;
import com.fennoto.module.tradefunction.R;

import unnamed.BindingPropertyIds;

public class BtradefunctionMultiCashActivityBindingImpl extends BtradefunctionMultiCashActivityBinding  {
    /**
     * Every bit is set at first, so hasPendingBindings answers true until the constructor's
     * invalidateAll narrows this to bit 1.
     */
    public long pendingFlags = -1L;
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Ids for the six views without binding tags, placed in slots 12 to 17; slots 0 to 11 hold the
     * root and the eleven headers, found through their tags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.inrl_title_bar, 12);
        viewIds.put(R.id.olkpi_metion_rl, 13);
        viewIds.put(R.id.hover_tip, 14);
        viewIds.put(R.id.ll_list_header, 15);
        viewIds.put(R.id.hsv_scroll_head, 16);
        viewIds.put(R.id.lv_currency_list, 17);
    }
    public BtradefunctionMultiCashActivityBindingImpl(DataBindingComponent dataBindingComponent, View rootTag) {
        // 18 is the twelve tagged slots plus the six id-mapped ones; a viewIds slot at 18 or above
        // would fall outside the array.
        this(dataBindingComponent, rootTag, ViewDataBinding.mapBindings(dataBindingComponent, rootTag, 18, includedLayouts, viewIds));
    }
    public BtradefunctionMultiCashActivityBindingImpl(DataBindingComponent dataBindingComponent, View rootTag, Object[] holder_views) {
        // The 0 is the number of observed local fields, which matches onFieldChange never
        // reporting a change.
        super(dataBindingComponent, rootTag, 0
            , (TextView) holder_views[14]
            , (BaseHorizontalScrollView) holder_views[16]
            , (View) holder_views[12]
            , (LinearLayout) holder_views[15]
            , (BaseScrollRecyclerView) holder_views[17]
            , (RelativeLayout) holder_views[13]
            , (LinearLayout) holder_views[0]
            , (TextView) holder_views[1]
            , (TextView) holder_views[2]
            , (TextView) holder_views[3]
            , (TextView) holder_views[4]
            , (TextView) holder_views[5]
            , (TextView) holder_views[6]
            , (TextView) holder_views[7]
            , (TextView) holder_views[8]
            , (TextView) holder_views[9]
            , (TextView) holder_views[10]
            , (TextView) holder_views[11]
            );
        // Only the tagged views are cleared; the id-mapped ones carry no binding tag.
        this.llRoot .setTag(null);
        tvHeader1.setTag(null);
        tvHeader2.setTag(null);
        tvHeader3.setTag(null);
        tvHeader4.setTag(null);
        tvHeader5.setTag(null);
        tvHeader6.setTag(null);
        tvHeader7.setTag(null);
        tvHeader8.setTag(null);
        tvHeader9.setTag(null);
        tvHeader10.setTag(null);
        tvHeader11.setTag(null);
        setRootTag(rootTag);
        // Comes after all views are stored, because the rebind it schedules reads llRoot and every
        // header.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                pendingFlags = 0b10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return pendingFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
                // Only the isNight id is accepted. Other ids return false, a non-Boolean value
                // throws at the cast, and null is kept and later read as false.
                if (BindingPropertyIds.isNight == variableId) {
                    setIsNight((Boolean) variable);
                }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(Boolean IsNight) {
            this.mIsNight = IsNight;
            synchronized(this) {
                // Bit 0 marks a changed flag beside bit 1 from invalidateAll; executeBindings
                // tests both with the 0b11 mask, so either one alone is enough to recolour.
                pendingFlags |= 0b01L;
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
            // Reading and clearing in one locked step means a setIsNight during the view updates
            // leaves its bit set for the next pass instead of being wiped.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse = false;
        int ViewDataBindingGetColorFromResourceIsNightNightBaseBgSkinBaseBg = 0;

        if ((dirtyFlags & 0b11L) != 0) {
                    // With mIsNight still null, safeUnbox gives false, so the pass that follows
                    // construction picks skin_base_bg.
                    DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse = ViewDataBinding.safeUnbox(isNight);
                if((dirtyFlags & 0b11L) != 0) {
                    if(DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse) {
                            dirtyFlags |= 0b1000L;
                    }
                    else {
                            dirtyFlags |= 0b0100L;
                    }
                }


                    // The flag selects the resource: true gives night_base_bg, false gives
                    // skin_base_bg, and the colour is resolved through llRoot.
                    ViewDataBindingGetColorFromResourceIsNightNightBaseBgSkinBaseBg = ViewDataBinding.getColorFromResource(llRoot, DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse ? R.color.night_base_bg : R.color.skin_base_bg);
        }
        if ((dirtyFlags & 0b11L) != 0) {
                    // The resolved colour int is wrapped as a drawable so it can serve as the root
                    // background; the headers follow with the same flag.
                    androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llRoot, androidx.databinding.adapters.Converters.convertColorToDrawable(ViewDataBindingGetColorFromResourceIsNightNightBaseBgSkinBaseBg));
                    com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvHeader1, DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse);
                    com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvHeader2, DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse);
                    com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvHeader3, DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse);
                    com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvHeader4, DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse);
                    com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvHeader5, DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse);
                    com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvHeader6, DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse);
                    com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvHeader7, DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse);
                    com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvHeader8, DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse);
                    com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvHeader9, DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse);
                    com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvHeader10, DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse);
                    com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvHeader11, DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse);
        }
    }
}
