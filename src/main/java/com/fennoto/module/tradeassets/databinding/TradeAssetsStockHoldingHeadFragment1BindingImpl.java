/*
 * Binds the holdings list header's six views by id into a seven-slot array whose slot 0 is the
 * root. No dirty mask is kept: hasPendingBindings is always false, executeBindings does nothing
 * and setIsNight only stores the value, so invalidateAll's rebind request finds nothing to apply.
 */
package com.fennoto.module.tradeassets.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradeassets.R;
import com.velverio.market.view.tableview.view.BaseTableScrollView;

import unnamed.BindingPropertyIds;

/**
 * The header's binding: its views by id; isNight is kept (the header binds no expressions).
 */
public class TradeAssetsStockHoldingHeadFragment1BindingImpl extends TradeAssetsStockHoldingHeadFragment1Binding {

    /**
     * Slots 1 to 6 feed the constructor's view arguments in order; there are no included layouts,
     * hence the null passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_fixed_title, 1);
        sViewsWithIds.put(R.id.tv_market, 2);
        sViewsWithIds.put(R.id.scroll_header, 3);
        sViewsWithIds.put(R.id.rv_head, 4);
        sViewsWithIds.put(R.id.iv_scroll_hint, 5);
        sViewsWithIds.put(R.id.iv_setting, 6);
    }

    public TradeAssetsStockHoldingHeadFragment1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    /**
     * Being private, this constructor is reached only through the two-argument one above, which
     * maps the views first.
     */
    private TradeAssetsStockHoldingHeadFragment1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2],
                (BaseTableScrollView) bindings[3], (RecyclerView) bindings[4], (ImageView) bindings[5],
                (ImageView) bindings[6]);
        // Clears the root's plain tag directly, where other bindings go through slot 0 of the
        // array.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings finds no work here.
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
        // No rebind is requested and no change is notified; getIsNight simply returns this value.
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
