/*
 * Looks up the analysis page's nineteen views by id once, at construction, and hands them to the
 * base class. It tracks no observable fields and the layout has no expressions, so executeBindings
 * and onFieldChange do nothing. hasPendingBindings reports false, and a rebind request has no
 * visible effect. The only variable it accepts is isNight, which is stored without repainting.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of layout/newstock_usa_analyse_fragment by id; the layout has no binding expressions (the code
 * paints by skin itself).
 */
public class NewstockUsaAnalyseFragmentBindingImpl extends NewstockUsaAnalyseFragmentBinding {

    /**
     * Passes 0 local fields because nothing is observed. setRootTag tags the root view with this
     * binding once the fields are set. invalidateAll then requests a rebind that has nothing to
     * run.
     */
    public NewstockUsaAnalyseFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) root.findViewById(R.id.tab_revenue),
                (android.widget.TextView) root.findViewById(R.id.tab_gross_profit),
                (android.widget.TextView) root.findViewById(R.id.tab_net_income),
                (com.ixnelia.module_newstock.view.NewStockFinancialBarView) root.findViewById(R.id.income_chart),
                (android.view.View) root.findViewById(R.id.income_legend),
                (android.view.View) root.findViewById(R.id.income_empty),
                (android.widget.TextView) root.findViewById(R.id.tab_total_assets),
                (android.widget.TextView) root.findViewById(R.id.tab_total_liabilities),
                (android.widget.TextView) root.findViewById(R.id.tab_total_equity),
                (com.ixnelia.module_newstock.view.NewStockFinancialBarView) root.findViewById(R.id.balance_chart),
                (android.view.View) root.findViewById(R.id.balance_legend),
                (android.view.View) root.findViewById(R.id.balance_empty),
                (android.widget.TextView) root.findViewById(R.id.tab_operating),
                (android.widget.TextView) root.findViewById(R.id.tab_investing),
                (android.widget.TextView) root.findViewById(R.id.tab_financing),
                (android.widget.TextView) root.findViewById(R.id.tab_net_cash_flow),
                (com.ixnelia.module_newstock.view.NewStockFinancialBarView) root.findViewById(R.id.cash_flow_chart),
                (android.view.View) root.findViewById(R.id.cash_flow_legend),
                (android.view.View) root.findViewById(R.id.cash_flow_empty));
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
        // Any other id returns false, telling the caller the variable is not part of this layout.
        // A null value for isNight throws a NullPointerException when it is unboxed to boolean.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        // There is no requestRebind here because nothing in the layout depends on the flag.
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
