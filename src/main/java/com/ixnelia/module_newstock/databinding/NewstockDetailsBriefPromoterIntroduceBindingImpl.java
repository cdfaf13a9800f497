/*
 * Builds the promoters section binding by calling findViewById on the root for six ids and casting
 * each result to the declared widget type, in the order the parent constructor expects. After
 * tagging the root it requests a rebind whose executeBindings does nothing. isNight is the only
 * variable accepted and is only stored.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of layout/newstock_details_brief_promoter_introduce by id; the layout has no binding expressions (the code
 * fills and paints it itself).
 */
public class NewstockDetailsBriefPromoterIntroduceBindingImpl extends NewstockDetailsBriefPromoterIntroduceBinding {

    public NewstockDetailsBriefPromoterIntroduceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Argument order matters: swapping two LinearLayout lookups would still compile and cast
        // but put the wrong container in a field, while a wrong widget type throws
        // ClassCastException.
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) root.findViewById(R.id.spac_promoter_header),
                (android.widget.TextView) root.findViewById(R.id.faqirenfaxingzongshu),
                (android.widget.LinearLayout) root.findViewById(R.id.spac_promoter_toggle),
                (android.widget.ImageView) root.findViewById(R.id.spac_promoter_toggle_icon),
                (android.widget.TextView) root.findViewById(R.id.spac_promoter_toggle_text),
                (android.widget.LinearLayout) root.findViewById(R.id.spac_promoter_list));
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
        if (BindingPropertyIds.isNight == variableId) {
            // Null unboxing throws, and other ids return false.
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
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
