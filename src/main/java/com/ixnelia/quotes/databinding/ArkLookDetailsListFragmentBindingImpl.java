/*
 * Locates the seven views of layout ark_look_details_list_fragment by id and passes them to the
 * parent in slot order. The layout has no variables and no observed fields, so setVariable rejects
 * every id and executeBindings has nothing to do.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

/** The views of layout/ark_look_details_list_fragment, found by id; no variables. */
public class ArkLookDetailsListFragmentBindingImpl extends ArkLookDetailsListFragmentBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers must line up with the casts in the private constructor. Slot 1 is the
        // table, 2 to 4 are plain views and 5 to 7 are text views. Renumbering one side alone
        // would hand the wrong view to a field.
        sViewsWithIds.put(R.id.ark_look_details_table, 1);
        sViewsWithIds.put(R.id.ark_look_details_fund, 2);
        sViewsWithIds.put(R.id.ark_look_details_days, 3);
        sViewsWithIds.put(R.id.ark_look_details_bar, 4);
        sViewsWithIds.put(R.id.ark_look_details_update, 5);
        sViewsWithIds.put(R.id.ark_look_details_fund_name, 6);
        sViewsWithIds.put(R.id.ark_look_details_days_name, 7);
    }

    public ArkLookDetailsListFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 8: the root at slot 0 plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ArkLookDetailsListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is tracked.
        super(bindingComponent, root, 0
            , (com.velverio.market.view.tableview.BaseTableCustomRecycleView) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        // Ties this binding to the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays false even right after invalidateAll, since executeBindings writes nothing.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused, isNight included, because this binding keeps no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
