/*
 * Builds the ownership concentration binding from an inflated view tree. mapBindings walks the
 * tree once and fills a 13-slot array from the id table and the include table, then the private
 * constructor casts each slot into the base class's fields. Both included layouts are registered
 * as contained bindings, so a pass here runs their pending work.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** The views of layout/fragment_stock_analysis_ownership_cr, found by id; its included layouts bound; isNight kept. */
public class FragmentStockAnalysisOwnershipCrBindingImpl extends FragmentStockAnalysisOwnershipCrBinding {

    /**
     * Slot 0 is the root, slots 1 to 10 are the views with ids, and slots 11 and 12 are the two
     * included bindings, so 13 is the array size.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(13);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The include inside the view at slot 10, the charts frame, becomes binding slot 11; the
        // blank layout inside slot 9 becomes slot 12.
        sIncludes.setIncludes(10, new String[] {"include_charts"}, new int[] {11},
                new int[] {R.layout.include_charts});
        sIncludes.setIncludes(9, new String[] {"skin_base_blank_layout"}, new int[] {12},
                new int[] {R.layout.skin_base_blank_layout});
        // Each id names its array slot; for example, R.id.ocr_rv_list lands at 8 and is cast to
        // RecyclerView for rvList.
        sViewsWithIds.put(R.id.ocr_share_area, 1);
        sViewsWithIds.put(R.id.ocr_rg_top, 2);
        sViewsWithIds.put(R.id.rbTop5, 3);
        sViewsWithIds.put(R.id.rbTop10, 4);
        sViewsWithIds.put(R.id.rbTop20, 5);
        sViewsWithIds.put(R.id.ocr_list_title, 6);
        sViewsWithIds.put(R.id.ocr_list_ratio_title, 7);
        sViewsWithIds.put(R.id.ocr_rv_list, 8);
        sViewsWithIds.put(R.id.ocr_blank_frame, 9);
        sViewsWithIds.put(R.id.ocr_charts_frame, 10);
    }

    public FragmentStockAnalysisOwnershipCrBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentStockAnalysisOwnershipCrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (IncludeChartsBinding) bindings[11]
            , (SkinBaseBlankLayoutBinding) bindings[12]
            );
        ((View) bindings[0]).setTag(null);
        // Links each included binding to this one, so their rebinds are driven from this binding's
        // pass.
        setContainedBinding(this.includeCharts);
        setContainedBinding(this.includeBlank);
        // Tags root with this binding, so a later bind on the same view returns it instead of
        // mapping the tree again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // With no dirty flags of its own, the scheduled pass only forwards to the included
        // bindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true only while an included binding has work queued, because this layout has no
        // expressions of its own.
        return includeCharts.hasPendingBindings() || includeBlank.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BindingPropertyIds.isNight) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        // The value is stored without a rebind or a change notification.
        this.mIsNight = isNight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists to trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs the included charts binding first, then the blank layout's binding.
        executeBindingsOn(includeCharts);
        executeBindingsOn(includeBlank);
    }
}
