/*
 * Binds the history-order page and coordinates its two included bindings. mapBindings fills nine
 * slots: the root at 0, the date filter and summary includes at 1 and 2, and six id-mapped views
 * at 3 to 8. The private constructor casts them into the base fields and registers both includes
 * as contained bindings. invalidateAll, hasPendingBindings and executeBindings each go to both
 * includes in the same order, filter then summary. This binding sets no view properties of its
 * own.
 */
package com.fennoto.module.tradeorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fennoto.module.tradecomm.view.BrokerTradeEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.fennoto.module.tradeorder.R;

import unnamed.BindingPropertyIds;

/** Written (no Impl in the first commit): layout/tradeorder_fragment_histroy_order's views by id and its included layouts; isNight is kept. */
public class TradeorderFragmentHistroyOrderBindingImpl extends TradeorderFragmentHistroyOrderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 9 equals the array size: the root, two includes and six mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Both includes sit directly under the root (index 0). The arrays are parallel, so each
        // include's name, slot and layout must stay at the same position.
        sIncludes.setIncludes(0,
                new String[] {"btrade_choose_time_viewholder", "tradeorder_fragment_histroy_order_list_head"},
                new int[] {1, 2},
                new int[] {R.layout.btrade_choose_time_viewholder, R.layout.tradeorder_fragment_histroy_order_list_head});
        sViewsWithIds = new SparseIntArray();
        // Slots start at 3, after the two include slots, and must match the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.time_in_force_view, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.iv_clear, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.emptyView, 8);
    }

    public TradeorderFragmentHistroyOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TradeorderFragmentHistroyOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (BtradeChooseTimeViewholderBinding) bindings[1],
                (TradeorderFragmentHistroyOrderListHeadBinding) bindings[2],
                (TextView) bindings[3],
                (EditText) bindings[4],
                (ImageView) bindings[5],
                (SmartRefreshLayout) bindings[6],
                (RecyclerView) bindings[7],
                (BrokerTradeEmptyView) bindings[8]);
        // Both includes get this binding as parent, so their rebind requests go through it.
        setContainedBinding(this.layoutChooseTime);
        setContainedBinding(this.layoutSummary);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Both children are marked pending before this binding requests its own pass, which then
        // runs them.
        layoutChooseTime.invalidateAll();
        layoutSummary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The summary is checked only when the filter has no pending work; either one pending is
        // enough to return true.
        return layoutChooseTime.hasPendingBindings() || layoutSummary.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(@Nullable Boolean isNight) {
        // Stored only; neither include's night flag is changed.
        this.isNight = isNight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Each executeBindingsOn runs that include's pass only if it is pending, the filter before
        // the summary.
        executeBindingsOn(layoutChooseTime);
        executeBindingsOn(layoutSummary);
    }
}
