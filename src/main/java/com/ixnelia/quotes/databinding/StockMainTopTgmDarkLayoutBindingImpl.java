/*
 * Wires the three-card layout by looking up each view under root with findViewById and handing the
 * views to the abstract binding's constructor. isNight is a stored value that setVariable can also
 * set by its property id. No expressions are bound: executeBindings writes nothing and
 * hasPendingBindings reports false, so a rebind request ends without touching any view.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** The views of layout/stock_main_top_tgm_dark_layout by their ids; isNight is kept for the holder. */
public class StockMainTopTgmDarkLayoutBindingImpl extends StockMainTopTgmDarkLayoutBinding {

    public StockMainTopTgmDarkLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields. findViewById returns null for an id missing from the
        // inflated tree, and that null would be stored in the matching final field.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.layout_huili), root.findViewById(R.id.layout_tgm), root.findViewById(R.id.layout_futu),
                root.findViewById(R.id.tv_huili_title), root.findViewById(R.id.tv_huili_name),
                root.findViewById(R.id.tv_huili_xj), root.findViewById(R.id.tv_huili_zdf),
                root.findViewById(R.id.tv_tgm_title), root.findViewById(R.id.tv_tgm_name),
                root.findViewById(R.id.tv_tgm_xj), root.findViewById(R.id.tv_tgm_zdf),
                root.findViewById(R.id.tv_futu_title), root.findViewById(R.id.tv_futu_name),
                root.findViewById(R.id.tv_futu_xj), root.findViewById(R.id.tv_futu_zdf));
        // Clearing the root's tag first lets setRootTag attach this binding as the root's tag
        // without a conflicting value.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsNight(@Nullable Boolean isNight) {
        this.mIsNight = isNight;
        // Only property-change callbacks learn of the new value; this class updates no view from
        // it.
        notifyPropertyChanged(BindingPropertyIds.isNight);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BindingPropertyIds.isNight) {
            // A value that is not a Boolean throws ClassCastException here, while null passes and
            // stores null.
            setIsNight((Boolean) variable);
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
