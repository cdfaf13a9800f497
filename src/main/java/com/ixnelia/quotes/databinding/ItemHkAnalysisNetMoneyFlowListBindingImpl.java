/*
 * Maps the row's four text views out of the inflated layout by id and passes them to the abstract
 * binding. The layout binds no expressions, so a rebind writes nothing and the night flag is only
 * kept for getIsNight.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** The cells of layout/item_hk_analysis_net_money_flow_list, found by id. */
public class ItemHkAnalysisNetMoneyFlowListBindingImpl extends ItemHkAnalysisNetMoneyFlowListBinding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps ids to binding slots. Slot 0 is the root and slots 1 to 4 are the text views, which is
     * why mapBindings is asked for 5 entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.tv_stock_number, 2);
        sViewsWithIds.put(R.id.tv_flow_in, 3);
        sViewsWithIds.put(R.id.tv_proportion, 4);
    }

    public ItemHkAnalysisNetMoneyFlowListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemHkAnalysisNetMoneyFlowListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding in the root's tag so the library can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, since executeBindings writes no view.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BindingPropertyIds.isNight) {
            setIsNight((Boolean) variable);
            return true;
        }
        // Any variable other than isNight is not part of this layout, and false tells the caller
        // it was ignored.
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        this.mIsNight = isNight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
