/*
 * Fills ArkClloementFragmentBinding for layout/ark_clloement_fragment. mapBindings places the 23
 * mapped views into slots 1 to 23 and the root into slot 0. The constructor casts all 24 slots in
 * order into the parent, then clears the root's tag and tags it with this binding. Only the
 * isNight variable is accepted, and it is only stored; with executeBindings empty, no view changes
 * from it.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** The views of layout/ark_clloement_fragment, found by id (the root is the refresh layout); isNight is kept. */
public class ArkClloementFragmentBindingImpl extends ArkClloementFragmentBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    public static final IncludedLayouts sIncludes = null;
    /**
     * View id to slot. The root has no entry because mapBindings always puts it at slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots run 1 to 23 in the same order as the parent's constructor parameters after
        // refreshLayout.
        sViewsWithIds.put(R.id.ark_clloement_shot, 1);
        sViewsWithIds.put(R.id.ark_clloement_names, 2);
        sViewsWithIds.put(R.id.ark_clloement_name_en, 3);
        sViewsWithIds.put(R.id.ark_clloement_name_cn, 4);
        sViewsWithIds.put(R.id.ark_clloement_regist_place, 5);
        sViewsWithIds.put(R.id.ark_clloement_phone, 6);
        sViewsWithIds.put(R.id.ark_clloement_address, 7);
        sViewsWithIds.put(R.id.ark_clloement_fund_url, 8);
        sViewsWithIds.put(R.id.ark_clloement_intro, 9);
        sViewsWithIds.put(R.id.ark_clloement_latest_scale, 10);
        sViewsWithIds.put(R.id.ark_clloement_period, 11);
        sViewsWithIds.put(R.id.ark_clloement_share, 12);
        sViewsWithIds.put(R.id.ark_clloement_statistics, 13);
        sViewsWithIds.put(R.id.ark_clloement_up_color, 14);
        sViewsWithIds.put(R.id.ark_clloement_down_color, 15);
        sViewsWithIds.put(R.id.ark_clloement_chart, 16);
        sViewsWithIds.put(R.id.ark_clloement_info, 17);
        sViewsWithIds.put(R.id.ark_clloement_info_date, 18);
        sViewsWithIds.put(R.id.ark_clloement_info_price, 19);
        sViewsWithIds.put(R.id.ark_clloement_info_value, 20);
        sViewsWithIds.put(R.id.ark_clloement_info_flow_label, 21);
        sViewsWithIds.put(R.id.ark_clloement_info_flow, 22);
        sViewsWithIds.put(R.id.ark_clloement_list, 23);
    }

    public ArkClloementFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 24 slots: the root plus the 23 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ArkClloementFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: ark_clloement_chart maps to 16, so bindings[16] is cast to EasyChartView and
        // becomes chartView. A view of another type in that slot throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.velverio.market.view.ExpandableTextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (com.ixnelia.chart.EasyChartView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (com.velverio.market.view.tableview.BaseRefreshRecycleView) bindings[23]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // Schedules executeBindings, which does nothing here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // False lets executePendingBindings skip executeBindings.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A non-Boolean value throws at the cast instead of returning false.
        if (variableId == BindingPropertyIds.isNight) {
            setIsNight((Boolean) variable);
            return true;
        }
        // Other ids report false: not a variable of this layout.
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        // Only stored; no rebind is requested.
        this.mIsNight = isNight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
