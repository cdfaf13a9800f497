/*
 * Colours a row's name and code for day or night. setIsNight stores the flag, marks the row dirty
 * and asks for a rebind, and executeBindings then picks the 333 or 666 colour from the night or
 * the skin palette.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.evdevan.comm.utils.ChangeSkinUtils;
import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

/** Binds a SPAC "more" row: isNight colours the name and code. */
public class NewstockHkspacLookMoreStocklistStocklistItemBindingImpl extends NewstockHkspacLookMoreStocklistStocklistItemBinding {

    /**
     * True from construction until the first executeBindings, and set again by each setIsNight or
     * invalidateAll.
     */
    private boolean mDirty;

    public NewstockHkspacLookMoreStocklistStocklistItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        this.mIsNight = isNight;
        mDirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        boolean night = safeUnbox(mIsNight);
        // The name f gets the 333 shade and the code e gets the 666 shade; a null flag unboxes to
        // false, so an unset row shows skin_base_text_color_333 and skin_base_text_color_666.
        f.setTextColor(getRoot().getContext().getColor(night ? R.color.night_base_text_color_333 : R.color.skin_base_text_color_333));
        e.setTextColor(getRoot().getContext().getColor(night ? R.color.night_base_text_color_666 : R.color.skin_base_text_color_666));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
