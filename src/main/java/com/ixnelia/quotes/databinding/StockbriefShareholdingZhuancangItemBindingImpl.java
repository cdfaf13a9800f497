/*
 * Finds the transfer row's seven views by id, in the base constructor's order: the date, then the
 * receiving broker's name, share text and bar, then the sending broker's same three. The single
 * isNight variable is stored and triggers a rebind request. executeBindings leaves every view as
 * the adapter sets it, and hasPendingBindings answers false.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * Hands over the views of layout/stockbrief_shareholding_zhuancang_item (found by id) and applies its
 * variables.
 */
public class StockbriefShareholdingZhuancangItemBindingImpl extends StockbriefShareholdingZhuancangItemBinding {

    public StockbriefShareholdingZhuancangItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The two ProgressBar casts sit in fourth and seventh place. Swapping ids between the to
        // and from groups would compile and run, because the types match, but would fill the wrong
        // side.
        super(bindingComponent, root, 0
                , (android.widget.TextView) root.findViewById(R.id.date_text)
                , (android.widget.TextView) root.findViewById(R.id.to_trader_text)
                , (android.widget.TextView) root.findViewById(R.id.to_percent_text)
                , (android.widget.ProgressBar) root.findViewById(R.id.to_progress)
                , (android.widget.TextView) root.findViewById(R.id.from_trader_text)
                , (android.widget.TextView) root.findViewById(R.id.from_percent_text)
                , (android.widget.ProgressBar) root.findViewById(R.id.from_progress));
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
        // Only isNight is accepted, and its value must be a non-null Boolean to survive the cast
        // and unboxing.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        mIsNight = isNight;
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
