/*
 * Binds the 13F changes tab: nine views are registered under slots 1 to 9, one tree walk fills the
 * array, and the constructor casts each slot to the type the parent expects. The only variable is
 * isNight, taken through setVariable and kept in mIsNight; executeBindings is empty, so storing it
 * changes no view.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** The views of layout/f13_change_fragment_layout, found by id; isNight is kept. */
public class F13ChangeFragmentLayoutBindingImpl extends F13ChangeFragmentLayoutBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each slot number must match the position of its cast in the super call: if rb_esr and
        // rb_wr traded slots, tvEsr and tvWr would swap silently, while trading f13_change_table
        // with a radio button would throw ClassCastException at construction.
        sViewsWithIds.put(R.id.f13_change_empty, 1);
        sViewsWithIds.put(R.id.f13_change_revised_row, 2);
        sViewsWithIds.put(R.id.f13_change_periods, 3);
        sViewsWithIds.put(R.id.f13_change_table, 4);
        sViewsWithIds.put(R.id.rb_esr, 5);
        sViewsWithIds.put(R.id.rb_wr, 6);
        sViewsWithIds.put(R.id.rb_yr, 7);
        sViewsWithIds.put(R.id.rb_ysr, 8);
        sViewsWithIds.put(R.id.f13_change_revised, 9);
    }

    public F13ChangeFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private F13ChangeFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evdevan.comm.base.BaseEmptyFrameView) bindings[1]
            , (View) bindings[2]
            , (android.widget.RadioGroup) bindings[3]
            , (com.velverio.market.view.tableview.BaseTableWithIconOrTextRecycleView) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A variable that is not a Boolean throws ClassCastException at the cast; null passes and
        // is stored as null.
        if (variableId == BindingPropertyIds.isNight) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        // No notify or rebind request follows, so the new value is seen only through getIsNight.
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
