/*
 * Holds the seven cells of an institution row, found by view id, and binds no variables. The only
 * public constructor gathers the root and the seven cells, clears the root's tag and marks it as
 * this binding's root; because executeBindings is empty, no pass ever changes a view.
 */
package com.velverio.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velverio.market.R;

/** The cells of layout/base_tableview_five_item_twoline_2, found by id. */
public class BaseTableviewFiveItemTwoline2BindingImpl extends BaseTableviewFiveItemTwoline2Binding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps each cell's view id to its slot 1 to 7; slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.five2_volume, 1);
        sViewsWithIds.put(R.id.five2_change_volume, 2);
        sViewsWithIds.put(R.id.five2_percent, 3);
        sViewsWithIds.put(R.id.five2_change_percent, 4);
        sViewsWithIds.put(R.id.five2_change_type, 5);
        sViewsWithIds.put(R.id.five2_institution_type, 6);
        sViewsWithIds.put(R.id.five2_hold_date, 7);
    }

    public BaseTableviewFiveItemTwoline2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private BaseTableviewFiveItemTwoline2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        // Marks the root as this binding's after its plain tag was cleared just above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // With no variables there are no flags to set; the rebind only runs the empty
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since nothing here is ever bound.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, isNight included.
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
