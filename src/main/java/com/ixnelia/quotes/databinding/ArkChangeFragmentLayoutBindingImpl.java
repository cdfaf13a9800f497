/*
 * Fills ArkChangeFragmentLayoutBinding from layout/ark_change_fragment_layout. mapBindings walks
 * the inflated tree and puts each view whose id is in sViewsWithIds into its mapped slot. The
 * slots are then cast in order into the parent constructor, and the root is tagged. setVariable
 * routes the isNight and fragment ids to setters that only store the value. Nothing is observed
 * and executeBindings is empty, so the views are never changed from the variables here.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;
import com.ixnelia.quotes.ark.fragment.ARKChangeFragment;

import unnamed.BindingPropertyIds;

/** The views of layout/ark_change_fragment_layout, found by id; isNight and fragment are kept. */
public class ArkChangeFragmentLayoutBindingImpl extends ArkChangeFragmentLayoutBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    public static final IncludedLayouts sIncludes = null;
    /**
     * View id to array slot; slots 1 to 9 are used and slot 0 is the root, so the array size below
     * is 10.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rb_esr, 1);
        sViewsWithIds.put(R.id.rb_lsr, 2);
        sViewsWithIds.put(R.id.rb_wr, 3);
        sViewsWithIds.put(R.id.rb_yr, 4);
        sViewsWithIds.put(R.id.rb_ysr, 5);
        sViewsWithIds.put(R.id.ark_change_rg_days, 6);
        sViewsWithIds.put(R.id.ark_change_state_view, 7);
        sViewsWithIds.put(R.id.ark_change_table, 8);
        sViewsWithIds.put(R.id.ark_change_update_date, 9);
    }

    public ArkChangeFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Example: ark_change_table maps to 8, so bindings[8] is cast to
        // BaseTableCustomRecycleView and becomes tableView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ArkChangeFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[6]
            , (com.evdevan.comm.base.BaseEmptyFrameView) bindings[7]
            , (com.velverio.market.view.tableview.BaseTableCustomRecycleView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it for that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Schedules executeBindings, which does nothing here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // False makes executePendingBindings skip executeBindings.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A value of the wrong type throws ClassCastException at the cast rather than returning
        // false.
        if (variableId == BindingPropertyIds.isNight) {
            setIsNight((Boolean) variable);
            return true;
        }
        if (variableId == BindingPropertyIds.fragment) {
            setFragment((ARKChangeFragment) variable);
            return true;
        }
        // Any other id is reported as not handled.
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        // Only stores the value; no rebind is requested, and no view reads it here.
        this.mIsNight = isNight;
    }

    @Override
    public void setFragment(ARKChangeFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
