/*
 * Builds the US detail binding with a single findViewById for add_sponsor, tags the root, and
 * keeps isNight as a plain stored flag. No binding work is ever done.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of layout/newstock_fragment_usa_detail by id; the layout has no binding expressions (the code
 * paints by skin itself).
 */
public class NewstockFragmentUsaDetailBindingImpl extends NewstockFragmentUsaDetailBinding {

    public NewstockFragmentUsaDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // If add_sponsor is not in the tree, findViewById returns null, and null is stored as
        // addSponsor without any error.
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) root.findViewById(R.id.add_sponsor));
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
        // A null value is unboxed and throws NullPointerException; any other id returns false.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        // The value is only stored. executeBindings is empty, so the views do not change.
        this.mIsNight = isNight;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
