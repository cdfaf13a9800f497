/*
 * Maps the row's three views into a four-slot array with mapBindings, with slot 0 holding the
 * root, and passes slots 1 to 3 to the superclass. isNight is the only variable. It is stored and
 * can be read through getIsNight, but no rebind follows and executeBindings is empty, so it
 * changes no view here.
 */
package com.velverio.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velverio.market.R;

import unnamed.BindingPropertyIds;

/** The cells of layout/portfolio_search_item, found by id; isNight is kept. */
public class PortfolioSearchItemBindingImpl extends PortfolioSearchItemBinding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are the slot each view lands in; the slots must agree with the
     * casts in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_code, 2);
        sViewsWithIds.put(R.id.ib_add, 3);
    }

    public PortfolioSearchItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has to exist before super can run, so it is built in this call and passed on
        // to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PortfolioSearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[3]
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
        // The variable is cast to Boolean, so a non-Boolean value throws ClassCastException; null
        // is accepted and stored.
        if (variableId == BindingPropertyIds.isNight) {
            setIsNight((Boolean) variable);
            return true;
        }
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
