/*
 * Wraps an inflated delegate row: it maps the ten id'd views of the layout into the base binding's
 * fields and accepts one variable, isNight. The public constructor lets mapBindings fill an array
 * of 11 slots, with slot 0 the root and slots 1 to 10 the views named in sViewsWithIds. The
 * private constructor then casts each slot to its view type in that order. executeBindings is
 * empty, so a rebind changes nothing on screen.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** The cells of layout/item_stock_fragment_trade_delegate_modify_del, found by id; isNight is kept. */
public class ItemStockFragmentTradeDelegateModifyDelBindingImpl extends ItemStockFragmentTradeDelegateModifyDelBinding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings; for example R.id.delegate_price goes to slot 7, which
     * the private constructor passes as the seventh view argument, a TextView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.delegate_divider, 1);
        sViewsWithIds.put(R.id.delegate_delete_mark, 2);
        sViewsWithIds.put(R.id.delegate_arrow, 3);
        sViewsWithIds.put(R.id.delegate_level, 4);
        sViewsWithIds.put(R.id.delegate_volume, 5);
        sViewsWithIds.put(R.id.delegate_volume_before, 6);
        sViewsWithIds.put(R.id.delegate_price, 7);
        sViewsWithIds.put(R.id.delegate_time, 8);
        sViewsWithIds.put(R.id.delegate_broker_no, 9);
        sViewsWithIds.put(R.id.delegate_broker_name, 10);
    }

    public ItemStockFragmentTradeDelegateModifyDelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the root plus the ten mapped ids; a null includes table means no included layouts
        // are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemStockFragmentTradeDelegateModifyDelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        ((View) bindings[0]).setTag(null);
        // The root's layout tag was just cleared; tagging the root with this binding lets the view
        // be mapped back to this instance.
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
        // Any other id returns false, so the caller learns that this binding has no such variable.
        if (variableId == BindingPropertyIds.isNight) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        // Only records the flag; it neither notifies observers nor requests a rebind.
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
