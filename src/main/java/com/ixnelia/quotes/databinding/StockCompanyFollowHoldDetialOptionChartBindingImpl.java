/*
 * Applies day or night styling to an option chart detail layout from one flag. The constructor
 * collects twenty views into the bindings array, hands them to the superclass, resets tags on the
 * styled ones and calls invalidateAll, so the first executeBindings pass styles them. setIsNight,
 * directly or through setVariable, records the flag and sets dirty bit 0x1 under the instance
 * lock. executeBindings takes and clears the bits and passes the flag to ChangeSkinUtils for the
 * title, loading, detail, header and value views.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockCompanyFollowHoldDetialOptionChartBindingImpl extends StockCompanyFollowHoldDetialOptionChartBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Untagged views located by id go to slots 16 to 19, after the tagged slots 0 to 15. This is
     * why mapBindings is given 20.
     */
    public static final android.util.SparseIntArray sViewIdMap = new android.util.SparseIntArray();
    static {
        sViewIdMap.put(R.id.chartView, 16);
        sViewIdMap.put(R.id.view1, 17);
        sViewIdMap.put(R.id.view2, 18);
        sViewIdMap.put(R.id.view3, 19);
    }
    public final android.widget.RelativeLayout mboundView0;

    public StockCompanyFollowHoldDetialOptionChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludedLayouts, sViewIdMap));
    }
    public StockCompanyFollowHoldDetialOptionChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnelia.quotes.stock.view.StockLineBarView2) bindings[16]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[15]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            );
        // Tags are reset on all tagged slots from 0 to 15, each of which is restyled later. The
        // id-mapped slots 16 to 19 are left untouched.
        this.titleLayout.setTag(null);
        this.loadingEmptyView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.detailLayout.setTag(null);
        this.headerText1.setTag(null);
        this.headerText2.setTag(null);
        this.headerText3.setTag(null);
        this.detailValue2.setTag(null);
        this.detailValue1.setTag(null);
        this.detailValue8.setTag(null);
        this.detailValue7.setTag(null);
        this.detailValue4.setTag(null);
        this.detailValue3.setTag(null);
        this.detailValue6.setTag(null);
        this.detailValue5.setTag(null);
        this.detailLabel.setTag(null);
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isNight = this.mIsNight;
        if ((dirtyFlags & 0x3L) != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.titleLayout, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(this.loadingEmptyView, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseChartDetailBackgroudColorBG(this.detailLayout, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.headerText1, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.headerText2, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.headerText3, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.detailValue2, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.detailValue1, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.detailValue8, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.detailValue7, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.detailValue4, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.detailValue3, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.detailValue6, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.detailValue5, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.detailLabel, isNight);
        }
    }
    // dirty flags: 0x1 isNight changed, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
