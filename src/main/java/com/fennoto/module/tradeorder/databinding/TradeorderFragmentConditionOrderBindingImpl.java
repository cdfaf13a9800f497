/*
 * Binds the condition-order page and drives its included header binding. The include table puts
 * the header at slot 1 under the root, so mapBindings wraps the included view in its own binding
 * and stores it in the array; the ids fill slots 2 to 4. setContainedBinding makes this binding
 * the header's parent. invalidateAll, hasPendingBindings and executeBindings each forward to the
 * header, so a rebind of the page also rebinds the header.
 */
package com.fennoto.module.tradeorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradecomm.view.BrokerTradeEmptyView;
import com.fennoto.module.tradeorder.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.BindingPropertyIds;

/** The condition-order page's binding: the included header and the views by id; isNight is kept. */
public class TradeorderFragmentConditionOrderBindingImpl extends TradeorderFragmentConditionOrderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 5 matches the mapBindings array size: the root, the header include and three views.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Index 0 says the include is a direct child of the root. The three arrays pair each
        // include's layout name with its slot and its layout resource.
        sIncludes.setIncludes(0,
                new String[] {"tradeorder_condition_order_list_header"},
                new int[] {1},
                new int[] {R.layout.tradeorder_condition_order_list_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.noDataView, 4);
    }

    public TradeorderFragmentConditionOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TradeorderFragmentConditionOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TradeorderConditionOrderListHeaderBinding) bindings[1],
                (SmartRefreshLayout) bindings[2], (RecyclerView) bindings[3], (BrokerTradeEmptyView) bindings[4]);
        // Registers the header as a child, so its own rebind requests are routed through this
        // binding.
        setContainedBinding(this.orderHeader);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The header is invalidated first, so it is already pending when this binding's pass
        // reaches executeBindingsOn.
        orderHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the header can have pending work, because this page's own pass writes no views.
        return orderHeader.hasPendingBindings();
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
        // Not passed on to the header, whose own isNight stays whatever was set on it directly.
        this.isNight = isNight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // executeBindingsOn runs the header's pass now only if it has pending work, so both update
        // in the same frame.
        executeBindingsOn(orderHeader);
    }
}
