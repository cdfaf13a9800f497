/*
 * Binds the hold-detail chart section: a RelativeLayout root, three RadioButtons inside a
 * RadioGroup, and three included chart bindings. A single primitive isNight flag drives everything
 * it binds. When its bit or the invalidateAll bit is set, executeBindings picks day or night
 * backgrounds for the left, middle and right buttons, skins the root, and passes the flag to each
 * included chart before running their pending bindings. The setter and the child-change callbacks
 * record bits in mDirtyFlags under the object lock, and each pass reads and clears them first.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockCompanyFollowHoldDetailChartViewBindingImpl extends StockCompanyFollowHoldDetailChartViewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 includes three chart layouts at binding indices 4, 5 and 6. rdGroup is
        // mapped to index 7 by its id, and the size 8 covers indices 0 to 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"stock_company_follow_hold_detial_bdjs_chart", "stock_company_follow_hold_detial_bdgs_chart", "stock_company_follow_hold_detial_option_chart"},
            new int[] {4, 5, 6},
            new int[] {R.layout.stock_company_follow_hold_detial_bdjs_chart, R.layout.stock_company_follow_hold_detial_bdgs_chart,
                    R.layout.stock_company_follow_hold_detial_option_chart});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rdGroup, 7);
    }
    // root view
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public StockCompanyFollowHoldDetailChartViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public StockCompanyFollowHoldDetailChartViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 3 is the number of observed local fields: the three included charts, which
        // arrive as local ids 0 to 2 in onFieldChange. The casts must follow the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 3
            , (com.ixnelia.quotes.databinding.StockCompanyFollowHoldDetialBdgsChartBinding) bindings[5]
            , (com.ixnelia.quotes.databinding.StockCompanyFollowHoldDetialBdjsChartBinding) bindings[4]
            , (com.ixnelia.quotes.databinding.StockCompanyFollowHoldDetialOptionChartBinding) bindings[6]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[7]
            );
        // Makes this binding the container of each chart, so their rebind requests go through this
        // parent. Clearing the tags removes the markers mapBindings used to find each view.
        setContainedBinding(this.bdgsChart);
        setContainedBinding(this.bdjsChart);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.optionChart);
        this.rbMiddle.setTag(null);
        this.rbLeft.setTag(null);
        this.rbRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets pending bits to 0x10 alone. The only mask tested in executeBindings, 0x18, contains
     * that bit, so the next pass rebinds the isNight group and the three children.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        bdjsChart.invalidateAll();
        bdgsChart.invalidateAll();
        optionChart.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the three charts reports
     * its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bdjsChart.hasPendingBindings()) {
            return true;
        }
        if (bdgsChart.hasPendingBindings()) {
            return true;
        }
        if (optionChart.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The Boolean cast is auto-unboxed into the primitive setter. A null variable therefore throws
     * NullPointerException instead of counting as false, and a non-Boolean value throws
     * ClassCastException.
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
     * Stores the flag, marks bit 0x8, notifies observers and requests a rebind. The views change
     * on the next executeBindings.
     */
    @Override
    public void setIsNight(boolean IsNight) {
        this.isNight = IsNight;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingPropertyIds.isNight);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bdjsChart.setLifecycleOwner(lifecycleOwner);
        bdgsChart.setLifecycleOwner(lifecycleOwner);
        optionChart.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local ids 0, 1 and 2 are the option, bdgs and bdjs charts. This order differs from the order
     * used in invalidateAll.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOptionChartBinding((com.ixnelia.quotes.databinding.StockCompanyFollowHoldDetialOptionChartBinding) object, fieldId);
            case 1 :
                return onChangeBdgsChartBinding((com.ixnelia.quotes.databinding.StockCompanyFollowHoldDetialBdgsChartBinding) object, fieldId);
            case 2 :
                return onChangeBdjsChartBinding((com.ixnelia.quotes.databinding.StockCompanyFollowHoldDetialBdjsChartBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only an _all change sets a bit, here 0x1. Bits 0x1 to 0x4 are not in the 0x18 mask, so they
     * only mark the binding pending and bring about a pass that runs the children's bindings.
     */
    public final boolean onChangeOptionChartBinding(com.ixnelia.quotes.databinding.StockCompanyFollowHoldDetialOptionChartBinding OptionChartBinding, int fieldId) {
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBdgsChartBinding(com.ixnelia.quotes.databinding.StockCompanyFollowHoldDetialBdgsChartBinding BdgsChartBinding, int fieldId) {
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBdjsChartBinding(com.ixnelia.quotes.databinding.StockCompanyFollowHoldDetialBdjsChartBinding BdjsChartBinding, int fieldId) {
        if (fieldId == BindingPropertyIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a snapshot of the flags and clears them inside one lock, so a concurrent setIsNight
     * sets a fresh bit for the next pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNight = this.isNight;
        android.graphics.drawable.Drawable rVDrawableStreetGoodsRightnightBgStreetGoodsRightdayBg = null;
        android.graphics.drawable.Drawable rVDrawableStreetGoodsMidnightBgStreetGoodsMiddayBg = null;
        android.graphics.drawable.Drawable rVDrawableStreetGoodsLeftnightBgStreetGoodsLeftdayBg = null;

        // Mask 0x18 is the isNight bit 0x8 plus the invalidateAll bit 0x10. For example, after
        // only setIsNight(true), dirtyFlags is 0x8, 0x8 & 0x18 is nonzero, and the night drawables
        // are loaded through each button's context.
        if ((dirtyFlags & 0x18L) != 0) {

                if((dirtyFlags & 0x18L) != 0) {
                    if(isNight) {
                            dirtyFlags |= 0x540L;
                    } else {
                            dirtyFlags |= 0x2a0L;
                    }
                }
                    // read isNight ? @drawable/street_goods_rightnight_bg : @drawable/street_goods_rightday_bg
                    rVDrawableStreetGoodsRightnightBgStreetGoodsRightdayBg = androidx.appcompat.content.res.AppCompatResources.getDrawable(rbRight.getContext(), ((isNight) ? (R.drawable.street_goods_rightnight_bg) : (R.drawable.street_goods_rightday_bg)));
                    // read isNight ? @drawable/street_goods_midnight_bg : @drawable/street_goods_midday_bg
                    rVDrawableStreetGoodsMidnightBgStreetGoodsMiddayBg = androidx.appcompat.content.res.AppCompatResources.getDrawable(rbMiddle.getContext(), ((isNight) ? (R.drawable.street_goods_midnight_bg) : (R.drawable.street_goods_midday_bg)));
                    // read isNight ? @drawable/street_goods_leftnight_bg : @drawable/street_goods_leftday_bg
                    rVDrawableStreetGoodsLeftnightBgStreetGoodsLeftdayBg = androidx.appcompat.content.res.AppCompatResources.getDrawable(rbLeft.getContext(), ((isNight) ? (R.drawable.street_goods_leftnight_bg) : (R.drawable.street_goods_leftday_bg)));
        }
        // Applies the drawables resolved above and passes isNight to each chart. The charts only
        // mark themselves dirty here and bind the value in the executeBindingsOn calls that
        // follow.
        if ((dirtyFlags & 0x18L) != 0) {

            this.bdgsChart.setIsNight(isNight);
            this.bdjsChart.setIsNight(isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.mboundView0, isNight);
            this.optionChart.setIsNight(isNight);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rbMiddle, rVDrawableStreetGoodsMidnightBgStreetGoodsMiddayBg);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rbLeft, rVDrawableStreetGoodsLeftnightBgStreetGoodsLeftdayBg);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rbRight, rVDrawableStreetGoodsRightnightBgStreetGoodsRightdayBg);
        }
        executeBindingsOn(bdjsChart);
        executeBindingsOn(bdgsChart);
        executeBindingsOn(optionChart);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): optionChart
        flag 1 (0x2L): bdgsChart
        flag 2 (0x4L): bdjsChart
        flag 3 (0x8L): isNight
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
