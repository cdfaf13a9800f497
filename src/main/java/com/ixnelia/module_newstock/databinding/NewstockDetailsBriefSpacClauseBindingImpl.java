/*
 * Wires the SPAC clause layout to its binding by finding six text views by id and handing them to
 * the superclass in a fixed order. Setting isNight only stores the flag. No rebind follows, and
 * executeBindings has no statements, so callers paint these views themselves.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of layout/newstock_details_brief_spac_clause by id; the layout has no binding expressions (the code
 * fills and paints it itself).
 */
public class NewstockDetailsBriefSpacClauseBindingImpl extends NewstockDetailsBriefSpacClauseBinding {

    public NewstockDetailsBriefSpacClauseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The six lookups must stay in the order of the superclass constructor's parameters,
        // because each view is matched by position, not by name.
        super(bindingComponent, root, 0,
                (android.widget.TextView) root.findViewById(R.id.spac_clause_announce_end),
                (android.widget.TextView) root.findViewById(R.id.spac_clause_acquisition_end),
                (android.widget.TextView) root.findViewById(R.id.spac_clause_warrant_to_share),
                (android.widget.TextView) root.findViewById(R.id.spac_clause_exercise_price),
                (android.widget.TextView) root.findViewById(R.id.spac_clause_fair_value),
                (android.widget.TextView) root.findViewById(R.id.spac_clause_earnout_price));
        // Tags the root with this binding so a later bind on the same view finds it instead of
        // making another.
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
        // Only the isNight id is accepted; any other id returns false. A null value throws
        // NullPointerException when it is unboxed for setIsNight.
        if (BindingPropertyIds.isNight == variableId) {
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
