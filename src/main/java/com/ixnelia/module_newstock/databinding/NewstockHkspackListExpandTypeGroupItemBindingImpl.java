/*
 * Finds the group row's eleven views by id and hands them to the base class. There are no binding
 * expressions, so rebinds are empty; the row is filled only by setBean, which writes text and
 * visibility straight to the views.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of layout/newstock_hkspack_list_expand_type_group_item by id; the layout has no binding expressions.
 */
public class NewstockHkspackListExpandTypeGroupItemBindingImpl extends NewstockHkspackListExpandTypeGroupItemBinding {

    public NewstockHkspackListExpandTypeGroupItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Each cast must match the view type in the layout; a mismatch would throw
        // ClassCastException here, while the row is being built.
        super(bindingComponent, root, 0,
                (android.widget.TextView) root.findViewById(R.id.tv_institution_name),
                (android.widget.TextView) root.findViewById(R.id.tv_code),
                (android.widget.ImageView) root.findViewById(R.id.iv_filing_status),
                (android.widget.LinearLayout) root.findViewById(R.id.ll_heat),
                (android.widget.ImageView) root.findViewById(R.id.iv_fire1),
                (android.widget.ImageView) root.findViewById(R.id.iv_fire2),
                (android.widget.ImageView) root.findViewById(R.id.iv_fire3),
                (android.widget.ImageView) root.findViewById(R.id.iv_fire4),
                (android.widget.ImageView) root.findViewById(R.id.iv_fire5),
                (android.widget.TextView) root.findViewById(R.id.tv_variable),
                (android.widget.TextView) root.findViewById(R.id.tv_date));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // False even right after invalidateAll, because executeBindings is empty and setBean
        // paints at once.
        return false;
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
    public void setIsNight(boolean isNight) {
        // Kept for the code, which paints by skin itself.
        this.mIsNight = isNight;
    }

    /** Shows the row: company, code (where the block shows codes), figure and date. */
    @Override
    public void setBean(com.ixnelia.module_newstock.response.NewStockHKSPACKExpandTypeGroupBean bean) {
        // Reads every value from bean, so a null bean throws NullPointerException before any view
        // changes; the night flag is copied for getIsNight but is not drawn.
        mIsNight = bean.night;
        tvInstitutionName.setText(bean.institutionName);
        tvCode.setText(bean.code);
        // GONE rather than INVISIBLE, so a hidden code takes no room in the layout.
        tvCode.setVisibility(bean.showStockCode ? View.VISIBLE : View.GONE);
        tvVariable.setText(bean.variableText);
        tvDate.setText(bean.date);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
