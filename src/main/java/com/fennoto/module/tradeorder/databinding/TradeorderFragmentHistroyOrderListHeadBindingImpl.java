/*
 * Binds the history order list's summary head with no expressions. mapBindings matches eight ids
 * into slots 1 to 8 of a nine-slot array, with the root at 0. The private constructor casts the
 * slots in that order into the base fields. The night flag is only stored; executeBindings is
 * empty, so rebinds change nothing and hasPendingBindings is always false.
 */
package com.fennoto.module.tradeorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradeorder.R;

import unnamed.BindingPropertyIds;

/** Written (no Impl in the first commit): layout/tradeorder_fragment_histroy_order_list_head's views by id; isNight is kept. */
public class TradeorderFragmentHistroyOrderListHeadBindingImpl extends TradeorderFragmentHistroyOrderListHeadBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes, so mapBindings only matches the ids below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the parameter order of the base constructor. All eight are
        // TextViews, so a swapped slot would silently swap two fields.
        sViewsWithIds.put(R.id.tv_summary1, 1);
        sViewsWithIds.put(R.id.tv_summary2, 2);
        sViewsWithIds.put(R.id.tv_summary3, 3);
        sViewsWithIds.put(R.id.tv_summary4, 4);
        sViewsWithIds.put(R.id.tv_summary5, 5);
        sViewsWithIds.put(R.id.tv_summary6, 6);
        sViewsWithIds.put(R.id.tv_summary7, 7);
        sViewsWithIds.put(R.id.tv_summary_extra, 8);
    }

    public TradeorderFragmentHistroyOrderListHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus eight summary views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private TradeorderFragmentHistroyOrderListHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        // The root's layout tag, cleared just above, is replaced by this binding.
        setRootTag(root);
        // Requests a pass that does nothing, since executeBindings is empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, as there is never anything to apply.
        return false;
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
        // Stored without a rebind, because no view here depends on it.
        this.isNight = isNight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view here is bound to an expression, so text and colours come only from code holding the
     * fields.
     */
    @Override
    protected void executeBindings() {
    }
}
