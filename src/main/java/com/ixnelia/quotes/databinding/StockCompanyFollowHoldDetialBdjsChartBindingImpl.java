/*
 * Applies day or night styling to a larger chart detail layout that includes a border view. The
 * constructor collects twenty-six views into the bindings array, passes them to the superclass,
 * resets tags on the styled ones and calls invalidateAll, so the first executeBindings pass styles
 * everything. setIsNight, reached directly or through setVariable, stores the flag and sets dirty
 * bit 0x1 under the instance lock. executeBindings takes and clears the bits and picks a border
 * drawable for the mode. It then passes the flag to ChangeSkinUtils for each header and value view
 * and sets the drawable on borderView.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockCompanyFollowHoldDetialBdjsChartBindingImpl extends StockCompanyFollowHoldDetialBdjsChartBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Untagged views located by id fill slots 21 to 25, after the tagged slots 0 to 20.
     * mapBindings is told 26 slots so both ranges fit.
     */
    public static final android.util.SparseIntArray sViewIdMap = new android.util.SparseIntArray();
    static {
        sViewIdMap.put(R.id.chartView, 21);
        sViewIdMap.put(R.id.view1, 22);
        sViewIdMap.put(R.id.view2, 23);
        sViewIdMap.put(R.id.view4, 24);
        sViewIdMap.put(R.id.view5, 25);
    }
    public final android.widget.RelativeLayout mboundView0;

    public StockCompanyFollowHoldDetialBdjsChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludedLayouts, sViewIdMap));
    }
    public StockCompanyFollowHoldDetialBdjsChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnelia.quotes.stock.view.StockLineBarView2) bindings[21]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[20]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            );
        // Tags are reset on every tagged slot from 0 to 20, each of which is restyled later. The
        // id-mapped views in slots 21 to 25 are left alone.
        this.titleLayout.setTag(null);
        this.loadingEmptyView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.detailLayout.setTag(null);
        this.headerText1.setTag(null);
        this.headerText2.setTag(null);
        this.headerText3.setTag(null);
        this.headerText4.setTag(null);
        this.headerText5.setTag(null);
        this.detailValue6.setTag(null);
        this.detailValue5.setTag(null);
        this.detailValue2.setTag(null);
        this.detailValue1.setTag(null);
        this.detailValue8.setTag(null);
        this.detailValue7.setTag(null);
        this.detailValue10.setTag(null);
        this.detailValue9.setTag(null);
        this.detailLabel.setTag(null);
        this.detailValue4.setTag(null);
        this.detailValue3.setTag(null);
        this.borderView.setTag(null);
        setRootTag(root);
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
            setIsNight((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsNight(boolean IsNight) {
        this.mIsNight = IsNight;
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
        // Copying and zeroing mDirtyFlags inside one lock keeps a concurrent setIsNight from being
        // wiped: its bit lands after the reset and schedules another pass. Example: the first pass
        // sees 0x2, and 0x2 & 0x3 is nonzero, so all views are styled; a later setIsNight(false)
        // gives 0x1 and the same path runs.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable borderBackground = null;
        boolean isNight = this.mIsNight;

        if ((dirtyFlags & 0x3L) != 0) {

                if (isNight) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            // The drawable is resolved with AppCompatResources through borderView's own context,
            // choosing one of two drawable resources by mode.
            borderBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(borderView.getContext(), isNight ? R.drawable.base_radius_1px_45484e_bg:R.drawable.base_radius_1px_d8d8d8_bg);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.titleLayout, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.loadingEmptyView, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseChartDetailBackgroudColorBG(this.detailLayout, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.headerText1, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.headerText2, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.headerText3, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.headerText4, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.headerText5, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.detailValue6, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.detailValue5, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.detailValue2, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.detailValue1, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.detailValue8, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.detailValue7, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.detailValue10, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.detailValue9, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.detailLabel, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.detailValue4, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.detailValue3, isNight);

            // borderBackground stays null only when the mask test fails, and in that case this
            // line is skipped. So a null drawable is never set on borderView here.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.borderView, borderBackground);
        }
    }
    // dirty flags: 0x1 isNight changed, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
