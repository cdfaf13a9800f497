/*
 * Implements the water level binding. A static table assigns four view ids to slots 1 to 4,
 * mapBindings fills an array of five by walking the root, and the private constructor casts those
 * slots into the parent's fields. Everything else is inert: executeBindings is empty, nothing is
 * reported pending, and the two accepted variables, isNight and isEn, are only stored.
 */
package com.ixnelia.module_newstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

/**
 * Finds the views of layout/newstock_details_brief_issue_water_level by id; the layout has no binding expressions (the code paints
 * by skin itself).
 */
public class NewstockDetailsBriefIssueWaterLevelBindingImpl extends NewstockDetailsBriefIssueWaterLevelBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers must match the indexes read in the private constructor; the array size of 5
        // passed to mapBindings covers indexes 0 to 4.
        sViewsWithIds.put(R.id.water_level_dashboard, 1);
        sViewsWithIds.put(R.id.water_level_ipo_price_scale, 2);
        sViewsWithIds.put(R.id.water_level_scale, 3);
        sViewsWithIds.put(R.id.water_level_title, 4);
    }

    public NewstockDetailsBriefIssueWaterLevelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private NewstockDetailsBriefIssueWaterLevelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The dashboard id lands in a, the IPO price scale in d, the scale in e and the title in
        // f. A slot whose view is absent stays null.
        super(bindingComponent, root, 0
            , (com.ixnelia.module_newstock.view.DashboardView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        if (unnamed.BindingPropertyIds.isEn == variableId) {
            // The isEn variable is routed to c, which stores it in mIsEn; a null value throws on
            // unboxing.
            c((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        this.mIsNight = isNight;
    }

    @Override
    public void c(boolean isEn) {
        this.mIsEn = isEn;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
