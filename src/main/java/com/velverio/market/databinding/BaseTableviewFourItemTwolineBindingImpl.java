/*
 * Holds the five cells of a stock-move row, found by view id, and accepts isNight without applying
 * it to any view. setVariable forwards only the isNight id to setIsNight, which stores the Boolean
 * for getIsNight. executeBindings is empty, so no pass ever changes a cell.
 */
package com.velverio.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.velverio.market.R;

import unnamed.BindingPropertyIds;

/** The cells of layout/base_tableview_four_item_twoline, found by id; isNight is kept for the page. */
public class BaseTableviewFourItemTwolineBindingImpl extends BaseTableviewFourItemTwolineBinding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps each cell's view id to its slot 1 to 5; slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.four_twoline_date, 1);
        sViewsWithIds.put(R.id.four_twoline_value, 2);
        sViewsWithIds.put(R.id.four_twoline_proportion, 3);
        sViewsWithIds.put(R.id.four_twoline_direction, 4);
        sViewsWithIds.put(R.id.four_twoline_shares, 5);
    }

    public BaseTableviewFourItemTwolineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BaseTableviewFourItemTwolineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // False even after setIsNight, since storing the flag marks nothing as dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BindingPropertyIds.isNight) {
            // Only a Boolean or null passes this cast; other ids return false.
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        // Only stores the value: no listener is told and no pass is scheduled, so the cells keep
        // the colours they already had.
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
