/*
 * Fills a 31-slot array with mapBindings, passes slots 1 to 29 to the superclass and keeps one
 * binding effect: painting the root's background from isNight. Changes are tracked as bits in
 * mDirtyFlags, where 0x1 means isNight was set and 0x2 means everything was invalidated.
 * setIsNight and invalidateAll set a bit and request a rebind, and executeBindings takes and
 * clears the bits under the instance lock before applying the background.
 */
package com.velverio.market.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import unnamed.BindingPropertyIds;

/** Gives the page the skin's background (isNight). */
public class StockStreetgoodsFragmentBindingImpl extends StockStreetgoodsFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Slot 30 is the view that holds two includes of base_empty_text_view. Their bindings are
        // placed in slots 19 and 22 and reach the constructor as noDataChart and noDataBar.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(30, new String[] {"base_empty_text_view", "base_empty_text_view"},
                new int[] {19, 22},
                new int[] {com.ixnelia.quotes.R.layout.base_empty_text_view, com.ixnelia.quotes.R.layout.base_empty_text_view});
    }

    /**
     * -1L sets every bit; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public StockStreetgoodsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No id map is given, so slots are filled only from binding tags in the layout and from
        // the include entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, null));
    }

    private StockStreetgoodsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[2]
                , (android.widget.RadioGroup) bindings[3]
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.RadioButton) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[10]
                , (com.velverio.market.view.StreetGoodsView) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (com.evdevan.comm.databinding.BaseEmptyTextViewBinding) bindings[19]
                , (android.view.View) bindings[20]
                , (com.velverio.market.view.StreetGoodsView) bindings[21]
                , (com.evdevan.comm.databinding.BaseEmptyTextViewBinding) bindings[22]
                , (android.view.View) bindings[23]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (androidx.recyclerview.widget.RecyclerView) bindings[28]
                , (android.view.View) bindings[29]);
        ((View) bindings[0]).setTag(null);
        // The tags read by mapBindings are cleared from each mapped view. The two nested bindings
        // are not views, so they are skipped.
        this.tvTitle.setTag(null);
        this.dividerTop.setTag(null);
        this.radioGroup.setTag(null);
        this.rbFiveDays.setTag(null);
        this.rbTenDays.setTag(null);
        this.rbTwentyDays.setTag(null);
        this.rbSixtyDays.setTag(null);
        this.tvChartTitle.setTag(null);
        this.viewGreenLegend.setTag(null);
        this.viewRedLegend.setTag(null);
        this.streetGoodsView.setTag(null);
        this.popupLayout.setTag(null);
        this.tvPopupDate.setTag(null);
        this.tvPopupPrice.setTag(null);
        this.tvPopupRatio.setTag(null);
        this.tvPopupStreetVolume.setTag(null);
        this.tvPopupVolume.setTag(null);
        this.tvPopupTurnover.setTag(null);
        this.dividerChart.setTag(null);
        this.streetGoodsBarView.setTag(null);
        this.dividerList.setTag(null);
        this.summaryLayout.setTag(null);
        this.tvSummaryTitle.setTag(null);
        this.tvMore.setTag(null);
        this.tvIssueVolume.setTag(null);
        this.recyclerView.setTag(null);
        this.dividerBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, because 0x2 already stands for a full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(java.lang.Boolean isNight) {
        mIsNight = isNight;
        synchronized (this) {
            // ORed in so that an earlier invalidateAll bit is kept until executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks added with addOnPropertyChangedCallback that isNight changed, before the
        // rebind is requested.
        notifyPropertyChanged(BindingPropertyIds.isNight);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the reset happen under one lock, so a setIsNight arriving after
            // this sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either bit applies the background. For example, after construction the flags are 0x2,
        // and 0x2 & 0x3 = 2, so the first pass paints with safeUnbox(null) = false; a later
        // setIsNight(true) leaves 0x1 and repaints with true.
        if ((dirtyFlags & 0x3L) != 0) {
            com.evdevan.comm.utils.ChangeSkinUtils.setBaseBackgroundCl(getRoot(), safeUnbox(mIsNight));
        }
    }
}
