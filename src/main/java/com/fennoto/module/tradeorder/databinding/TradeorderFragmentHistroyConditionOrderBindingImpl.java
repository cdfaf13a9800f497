/*
 * Binds the history condition-order page. mapBindings fills a seven-slot array: the root at 0, the
 * date filter include at 1 as its own binding, and five id-mapped views at 2 to 6. The private
 * constructor casts each slot into the base class's fields and registers the filter as a contained
 * binding. Invalidation, pending checks and binding passes all forward to the filter, because this
 * binding has no expressions of its own. The night flag is only stored.
 */
package com.fennoto.module.tradeorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fennoto.module.tradecomm.view.BrokerTradeEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.fennoto.module.tradeorder.R;

import unnamed.BindingPropertyIds;

/** Written (no Impl in the first commit): layout/tradeorder_fragment_histroy_condition_order's views by id and its included layouts; isNight is kept. */
public class TradeorderFragmentHistroyConditionOrderBindingImpl extends TradeorderFragmentHistroyConditionOrderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 7 equals the binding array size: the root, the filter include and five mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include is a direct child of the root (index 0), and its layout name, slot and
        // layout resource sit at the same position in the three arrays.
        sIncludes.setIncludes(0,
                new String[] {"btrade_choose_time_viewholder"},
                new int[] {1},
                new int[] {R.layout.btrade_choose_time_viewholder});
        sViewsWithIds = new SparseIntArray();
        // Slots continue after the include's slot 1. Each must equal its cast position in the
        // private constructor, or a field gets the wrong view or the cast fails.
        sViewsWithIds.put(R.id.search_input, 2);
        sViewsWithIds.put(R.id.clear_button, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.emptyView, 6);
    }

    public TradeorderFragmentHistroyConditionOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private TradeorderFragmentHistroyConditionOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (BtradeChooseTimeViewholderBinding) bindings[1],
                (EditText) bindings[2],
                (ImageView) bindings[3],
                (SmartRefreshLayout) bindings[4],
                (RecyclerView) bindings[5],
                (BrokerTradeEmptyView) bindings[6]);
        // Makes this binding the filter's parent, so the filter's rebind requests go through this
        // binding.
        setContainedBinding(this.filterLayout);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The filter is invalidated first, so it is pending when this binding's pass calls
        // executeBindingsOn.
        filterLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports only the filter's state, since this binding itself never has anything to apply.
        return filterLayout.hasPendingBindings();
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
        // Stored for getIsNight only; the filter's own night flag is not changed.
        this.isNight = isNight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs the filter's pass only if it has pending work, in the same frame as this one.
        executeBindingsOn(filterLayout);
    }
}
