/*
 * Applies day or night styling to a chart detail layout from one flag. The constructor collects
 * twelve views into the bindings array, passes them to the superclass, resets their tags and calls
 * invalidateAll, so the first executeBindings pass styles them. setIsNight, reached directly or
 * through setVariable, stores the flag and sets dirty bit 0x1 under the instance lock.
 * executeBindings takes and clears the bits, then passes the flag to ChangeSkinUtils for each
 * styled view. The chart view and the two plain views found through sViewIdMap are handed over but
 * not restyled here.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

public class StockCompanyFollowHoldDetialBdgsChartBindingImpl extends StockCompanyFollowHoldDetialBdgsChartBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Views without binding tags are found by id and placed after the tagged slots 0 to 8, here in
     * slots 9 to 11. This is why the array size passed to mapBindings is 12.
     */
    public static final android.util.SparseIntArray sViewIdMap = new android.util.SparseIntArray();
    static {
        sViewIdMap.put(R.id.chartView, 9);
        sViewIdMap.put(R.id.view1, 10);
        sViewIdMap.put(R.id.view2, 11);
    }
    public final android.widget.RelativeLayout mboundView0;

    public StockCompanyFollowHoldDetialBdgsChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludedLayouts, sViewIdMap));
    }
    public StockCompanyFollowHoldDetialBdgsChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixnelia.quotes.stock.view.StockLineBarView2) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.evdevan.comm.base.BaseLoadingEmptyView) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            );
        this.titleLayout.setTag(null);
        this.loadingEmptyView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.detailLayout.setTag(null);
        this.headerText1.setTag(null);
        this.headerText2.setTag(null);
        this.detailValue2.setTag(null);
        this.detailValue1.setTag(null);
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
        // The value is stored before the dirty bit is set, so the pass scheduled by requestRebind
        // reads it.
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
        // The snapshot and reset happen in one synchronized block, so a setIsNight call made
        // during the restyle sets a new bit and schedules another pass instead of being cleared.
        // Example: right after construction the snapshot is 0x2, and 0x2 & 0x3 is 2, so every
        // styled view is recoloured; a later setIsNight(true) gives 0x1 and takes the same branch.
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
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.detailValue2, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase333(this.detailValue1, isNight);
            com.evdevan.comm.utils.ChangeSkinUtils.setBase666(this.detailLabel, isNight);
        }
    }
    // dirty flags: 0x1 isNight changed, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
