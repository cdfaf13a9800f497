/*
 * Recolours one list row's divider and two text views from a night flag. setIsNight sets bit 0 and
 * invalidateAll sets bit 1 of pendingFlags, each followed by a rebind request. executeBindings
 * takes and clears the flags under the lock. If either bit was set, it resolves one of two divider
 * colours for dividerLine's background and passes the unboxed flag to ChangeSkinUtils for
 * tvPrimary and tvSecondary.
 */
package com.fennoto.module.tradefunction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradecomm.view.BaseHorizontalScrollView;
import com.fennoto.module.tradefunction.R;

import unnamed.BindingPropertyIds;

public class BtradefunctionScripDividendListItemBindingImpl extends BtradefunctionScripDividendListItemBinding  {
    /**
     * The all-ones start value keeps the binding pending until the constructor's invalidateAll
     * leaves only bit 1.
     */
    public long pendingFlags = -1L;
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slots 4 and 5 are the two untagged views; slots 0 to 3 are llRoot, tvPrimary, tvSecondary
     * and dividerLine, found through tags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.hsv_scroll_content, 4);
        viewIds.put(R.id.ll_content_container, 5);
    }
    public BtradefunctionScripDividendListItemBindingImpl(DataBindingComponent dataBindingComponent, View rootTag) {
        // Six slots, 0 to 5; adding an id-mapped view beyond slot 5 requires raising this count.
        this(dataBindingComponent, rootTag, ViewDataBinding.mapBindings(dataBindingComponent, rootTag, 6, includedLayouts, viewIds));
    }
    public BtradefunctionScripDividendListItemBindingImpl(DataBindingComponent dataBindingComponent, View rootTag, Object[] holder_views) {
        super(dataBindingComponent, rootTag, 0
            , (TextView) holder_views[3]
            , (BaseHorizontalScrollView) holder_views[4]
            , (LinearLayout) holder_views[5]
            , (LinearLayout) holder_views[0]
            , (TextView) holder_views[1]
            , (TextView) holder_views[2]
            );
        // All four tagged views have their lookup tags cleared before the first rebind is
        // scheduled.
        dividerLine.setTag(null);
        llRoot.setTag(null);
        tvPrimary.setTag(null);
        tvSecondary.setTag(null);
        setRootTag(rootTag);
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
                // Other ids return false; a non-Boolean value fails at the cast, and null is
                // accepted and later read as false.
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
                // Bit 0 is set under the same lock that executeBindings uses to read and clear the
                // flags.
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
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        java.lang.Boolean isNight = mIsNight;
        boolean DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse = false;
        int ViewDataBindingGetColorFromResourceIsNightTradecommDivelin1pxNightTradecommDivelin1pxDay = 0;

        if ((dirtyFlags & 0b11L) != 0) {
                    // With mIsNight null, safeUnbox yields false, so a row shown before setIsNight
                    // uses tradecomm_divelin_1px_day.
                    DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse = ViewDataBinding.safeUnbox(isNight);
                if((dirtyFlags & 0b11L) != 0) {
                    if(DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse) {
                            dirtyFlags |= 0b1000L;
                    }
                    else {
                            dirtyFlags |= 0b0100L;
                    }
                }


                    // true picks tradecomm_divelin_1px_night and false picks
                    // tradecomm_divelin_1px_day, resolved through dividerLine.
                    ViewDataBindingGetColorFromResourceIsNightTradecommDivelin1pxNightTradecommDivelin1pxDay = ViewDataBinding.getColorFromResource(dividerLine, DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse ? R.color.tradecomm_divelin_1px_night : R.color.tradecomm_divelin_1px_day);
        }
        if ((dirtyFlags & 0b11L) != 0) {
                    // The divider's colour is set as a drawable background; the two text views
                    // each get their own ChangeSkinUtils call with the same flag.
                    androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerLine, androidx.databinding.adapters.Converters.convertColorToDrawable(ViewDataBindingGetColorFromResourceIsNightTradecommDivelin1pxNightTradecommDivelin1pxDay));
                    com.evdevan.comm.utils.ChangeSkinUtils.set333ToCCCColorBA(this.tvPrimary, DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse);
                    com.evdevan.comm.utils.ChangeSkinUtils.setBase666To858B96ColorBA(this.tvSecondary, DynamicUtilSafeUnboxIsNightJavaLangBooleanFalse);
        }
    }
}
