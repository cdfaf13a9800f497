/*
 * Binds the condition-order list header. mapBindings walks the inflated tree with the id table
 * below and fills a four-slot array: the root at 0 and the three TextViews at 1 to 3. The private
 * constructor hands those to the base class. The night flag is stored only for getIsNight.
 * executeBindings is empty, so invalidateAll's rebind request changes nothing on screen, and
 * hasPendingBindings stays false.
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

/** The condition-order list header's binding: its views by id; isNight is kept. */
public class TradeorderConditionOrderListHeaderBindingImpl extends TradeorderConditionOrderListHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot must match its cast position in the private constructor. All three are
        // TextViews, so swapping two would silently swap the fields rather than fail.
        sViewsWithIds.put(R.id.tv_seletOrderType, 1);
        sViewsWithIds.put(R.id.historyCondition, 2);
        sViewsWithIds.put(R.id.tvAllOrderCancel, 3);
    }

    public TradeorderConditionOrderListHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TradeorderConditionOrderListHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(@Nullable Boolean isNight) {
        // Stored without a rebind, since no view in this header is bound to it.
        this.isNight = isNight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
