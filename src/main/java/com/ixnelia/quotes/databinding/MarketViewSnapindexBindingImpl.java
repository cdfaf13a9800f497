/*
 * Concrete binding for market_view_snapindex. It looks up one view by id and stores two Boolean
 * variables without applying them to any view. The setters and setVariable only record values and
 * notify property observers. executeBindings is empty and hasPendingBindings always reports false,
 * so a rebind leaves the views unchanged.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** The views of layout/market_view_snapindex by their ids; isNight and isEn are kept for the holder. */
public class MarketViewSnapindexBindingImpl extends MarketViewSnapindexBinding {

    public MarketViewSnapindexBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passes zero local fields, since nothing observable is tracked. The one view is found by
        // its id.
        super(bindingComponent, root, 0, root.findViewById(R.id.hidden_for_us_view));
        // Clears the root's plain tag. setRootTag then records this binding on the root, so
        // DataBindingUtil can find it from the view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsNight(@Nullable Boolean isNight) {
        this.mIsNight = isNight;
        notifyPropertyChanged(BindingPropertyIds.isNight);
    }

    @Override
    public void setIsEn(@Nullable Boolean isEn) {
        this.mIsEn = isEn;
        notifyPropertyChanged(BindingPropertyIds.isEn);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BindingPropertyIds.isNight) {
            // A non-Boolean value throws ClassCastException here; null passes through as null.
            setIsNight((Boolean) variable);
            return true;
        }
        if (variableId == BindingPropertyIds.isEn) {
            setIsEn((Boolean) variable);
            return true;
        }
        return false;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
