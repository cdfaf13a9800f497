/*
 * Concrete binding for the item layout that finds its six views by id and stores isNight without
 * applying it, since executeBindings is empty. No observable fields are watched,
 * hasPendingBindings is always false, and setVariable rejects every id.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import com.ixnelia.quotes.R;

/** Binding of layout/stock_brokerhold_item_fenbu: it binds no expressions, it hands over its views (found by id) and keeps its variables. */
public class StockBrokerholdItemFenbuBindingImpl extends StockBrokerholdItemFenbuBinding {

    public StockBrokerholdItemFenbuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) root.findViewById(R.id.pb_change)
            , (android.widget.ProgressBar) root.findViewById(R.id.pb_hold)
            , (android.widget.TextView) root.findViewById(R.id.tv_change)
            , (android.widget.TextView) root.findViewById(R.id.tv_hold)
            , (android.widget.TextView) root.findViewById(R.id.tv_stock_code)
            , (android.widget.TextView) root.findViewById(R.id.tv_stock_name)
            );
        // Makes the binding retrievable from its root view.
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
        // Returning false tells generic callers the id is unknown; the typed setter is the way to
        // set isNight.
        return false;
    }

    @Override
    public void setIsNight(java.lang.Boolean isNight) {
        this.mIsNight = isNight;
        // Triggers a rebind, though nothing in executeBindings reads the value.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
