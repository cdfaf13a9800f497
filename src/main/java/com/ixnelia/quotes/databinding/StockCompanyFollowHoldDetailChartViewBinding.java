/*
 * Gathers the holding-detail block: three included chart bindings (bdgs, bdjs and option) and a
 * RadioGroup with three RadioButtons. The constructor stores them once as final fields. The
 * subclass implements setIsNight, and the primitive isNight field starts false.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_company_follow_hold_detail_chart_view (written from the first-commit
 * StockCompanyFollowHoldDetailChartViewBindingImpl): the US institution section's holding-detail charts: the
 * three tabs (changed holders, changed shares, options) and the three included charts.
 */
public abstract class StockCompanyFollowHoldDetailChartViewBinding extends ViewDataBinding {
    /**
     * Each of the first three fields is the binding of an included layout, so its own views are
     * reached through it rather than from this class.
     */
    public final com.ixnelia.quotes.databinding.StockCompanyFollowHoldDetialBdgsChartBinding bdgsChart;
    public final com.ixnelia.quotes.databinding.StockCompanyFollowHoldDetialBdjsChartBinding bdjsChart;
    public final com.ixnelia.quotes.databinding.StockCompanyFollowHoldDetialOptionChartBinding optionChart;
    public final android.widget.RadioButton rbMiddle;
    public final android.widget.RadioButton rbLeft;
    public final android.widget.RadioButton rbRight;
    public final android.widget.RadioGroup rdGroup;
    /**
     * Being primitive, unlike the Boolean flags in the other bindings, it cannot be null and reads
     * false until it is set.
     */
    protected boolean isNight;

    /**
     * Arguments are assigned to the fields of the same name. The three RadioButtons arrive middle,
     * left, right, which is not their on-screen order by name.
     */
    protected StockCompanyFollowHoldDetailChartViewBinding(Object bindingComponent, View root, int localFieldCount,
            com.ixnelia.quotes.databinding.StockCompanyFollowHoldDetialBdgsChartBinding bdgsChart,
            com.ixnelia.quotes.databinding.StockCompanyFollowHoldDetialBdjsChartBinding bdjsChart,
            com.ixnelia.quotes.databinding.StockCompanyFollowHoldDetialOptionChartBinding optionChart,
            android.widget.RadioButton rbMiddle,
            android.widget.RadioButton rbLeft,
            android.widget.RadioButton rbRight,
            android.widget.RadioGroup rdGroup) {
        super(bindingComponent, root, localFieldCount);
        this.bdgsChart = bdgsChart;
        this.bdjsChart = bdjsChart;
        this.optionChart = optionChart;
        this.rbMiddle = rbMiddle;
        this.rbLeft = rbLeft;
        this.rbRight = rbRight;
        this.rdGroup = rdGroup;
    }

    /**
     * This takes a primitive boolean, so a caller holding a null Boolean throws on auto-unboxing
     * before the call.
     */
    public abstract void setIsNight(boolean isNight);

}
