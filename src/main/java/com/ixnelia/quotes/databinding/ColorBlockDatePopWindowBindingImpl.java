/*
 * Concrete binding for the date pop-up: views are found by id through sViewsWithIds and passed to
 * the base class in slot order. It keeps no dirty state, so it reports nothing pending and its
 * binding pass applies nothing; setIsNight only keeps the value in mIsNight.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** The period choices of layout/color_block_date_pop_window, found by id; isNight is kept. */
public class ColorBlockDatePopWindowBindingImpl extends ColorBlockDatePopWindowBinding {

    /**
     * Null because the layout has no included layouts.
     */
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids map to slots 1 to 5 in constructor order; slot 0 is the root, hence the six
        // slots below.
        sViewsWithIds.put(R.id.cb_pop_one_day, 1);
        sViewsWithIds.put(R.id.cb_pop_five_days, 2);
        sViewsWithIds.put(R.id.cb_pop_ten_days, 3);
        sViewsWithIds.put(R.id.cb_pop_twenty_days, 4);
        sViewsWithIds.put(R.id.cb_pop_sixty_days, 5);
    }

    public ColorBlockDatePopWindowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ColorBlockDatePopWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // There are no flags to reset, so this only schedules a pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, as nothing is ever marked dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only isNight is accepted; a value of another type fails the Boolean cast.
        if (variableId == BindingPropertyIds.isNight) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        // Stores the value only; no rebind is requested and no view here reads the flag.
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
