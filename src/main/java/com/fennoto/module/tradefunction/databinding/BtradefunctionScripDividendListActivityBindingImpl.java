/*
 * Ties a list screen's root background and its single header TextView to a night flag. setIsNight
 * sets bit 0 and invalidateAll sets bit 1 of pendingFlags, and each requests a rebind.
 * executeBindings takes and clears the flags under the lock. When either bit was set, it resolves
 * a background colour from the flag for llRoot and passes the flag with tvHeader to
 * ChangeSkinUtils. The nine id-mapped views are only handed to the superclass.
 */
package com.fennoto.module.tradefunction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdevan.comm.base.BaseLoadingEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fennoto.module.tradecomm.view.BaseHorizontalScrollView;
import com.fennoto.module.tradecomm.view.BaseScrollRecyclerView;
import com.fennoto.module.tradefunction.R;

import unnamed.BindingPropertyIds;

public class BtradefunctionScripDividendListActivityBindingImpl extends BtradefunctionScripDividendListActivityBinding  {
    /**
     * Begins with all bits set, so the binding is pending until invalidateAll in the constructor
     * sets bit 1 alone.
     */
    public long pendingFlags = -1L;
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Ids for the nine untagged views in slots 2 to 10; slot 0 is the root and slot 1 is tvHeader,
     * both found by tag.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.inrl_title_bar, 2);
        viewIds.put(R.id.olkpi_metion_rl, 3);
        viewIds.put(R.id.hover_tip, 4);
        viewIds.put(R.id.ll_list_header, 5);
        viewIds.put(R.id.hsv_scroll_head, 6);
        viewIds.put(R.id.ll_header_container, 7);
        viewIds.put(R.id.refreshLayout, 8);
        viewIds.put(R.id.rv_scrip_dividend_list, 9);
        viewIds.put(R.id.emptyView, 10);
    }
    public BtradefunctionScripDividendListActivityBindingImpl(DataBindingComponent dataBindingComponent, View rootTag) {
        // 11 is one more than the highest slot, 10, used in viewIds.
        this(dataBindingComponent, rootTag, ViewDataBinding.mapBindings(dataBindingComponent, rootTag, 11, includedLayouts, viewIds));
    }
    public BtradefunctionScripDividendListActivityBindingImpl(DataBindingComponent dataBindingComponent, View rootTag, Object[] holder_views) {
        // The 0 means no observed local fields, in line with onFieldChange always returning false.
        super(dataBindingComponent, rootTag, 0
            , (BaseLoadingEmptyView) holder_views[10]
            , (TextView) holder_views[4]
            , (BaseHorizontalScrollView) holder_views[6]
            , (View) holder_views[2]
            , (LinearLayout) holder_views[7]
            , (LinearLayout) holder_views[5]
            , (RelativeLayout) holder_views[3]
            , (SmartRefreshLayout) holder_views[8]
            , (LinearLayout) holder_views[0]
            , (BaseScrollRecyclerView) holder_views[9]
            , (TextView) holder_views[1]
            );
        // Only the two tagged views have their lookup tags cleared.
        this.llRoot .setTag(null);
        tvHeader.setTag(null);
        setRootTag(rootTag);
        // Scheduled last so the first pass finds llRoot and tvHeader set.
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
                // isNight is the only accepted id; others return false, a non-Boolean value throws
                // at the cast, and a null value is stored.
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
                // The setter only marks bit 0 and requests a rebind; the views change later, when
                // executeBindings runs.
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
            // Swapping the flags to zero under the lock lets a flag change that arrives during the
            // view updates stay pending for the next pass.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse = false;
        int ViewDataBindingGetColorFromResourceIsNightNightBaseBgSkinBaseBg = 0;

        if ((dirtyFlags & 0b11L) != 0) {
                    // safeUnbox maps null to false, so before any setIsNight call the screen is
                    // drawn as for false.
                    DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse = ViewDataBinding.safeUnbox(isNight);
                if((dirtyFlags & 0b11L) != 0) {
                    if(DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse) {
                            dirtyFlags |= 0b1000L;
                    }
                    else {
                            dirtyFlags |= 0b0100L;
                    }
                }


                    // true selects night_base_bg and false selects skin_base_bg; the colour is
                    // read through llRoot.
                    ViewDataBindingGetColorFromResourceIsNightNightBaseBgSkinBaseBg = ViewDataBinding.getColorFromResource(llRoot, DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse ? R.color.night_base_bg : R.color.skin_base_bg);
        }
        if ((dirtyFlags & 0b11L) != 0) {
                    // The colour int becomes a drawable to serve as the background; tvHeader then
                    // gets the same flag.
                    androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.llRoot, androidx.databinding.adapters.Converters.convertColorToDrawable(ViewDataBindingGetColorFromResourceIsNightNightBaseBgSkinBaseBg));
                    com.evdevan.comm.utils.ChangeSkinUtils.setA6A9B6To666B74Color(this.tvHeader, DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse);
        }
    }
}
