/*
 * Concrete header binding: its constructor looks up the two views by id and hands them to the base
 * class, and isNight is stored but never applied, because executeBindings is empty.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import com.ixnelia.quotes.R;

/** Binding of layout/stock_brokerhold_name_header_layout: it binds no expressions, it hands over its views (found by id) and keeps its variables. */
public class StockBrokerholdNameHeaderLayoutBindingImpl extends StockBrokerholdNameHeaderLayoutBinding {

    /**
     * Views are passed in field order; an id absent from the tree yields null, stored as is.
     */
    public StockBrokerholdNameHeaderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) root.findViewById(R.id.rl_broker_name)
            , (android.widget.TextView) root.findViewById(R.id.tv_broker_name)
            );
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
        // Rejects every variable id, so isNight must go through setIsNight.
        return false;
    }

    @Override
    public void setIsNight(java.lang.Boolean isNight) {
        this.mIsNight = isNight;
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
