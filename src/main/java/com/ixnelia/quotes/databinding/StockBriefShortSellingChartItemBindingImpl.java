/*
 * Connects the short-selling chart row's views. The constructor finds each view by id and tags the
 * root, and the two setters store mIsNight or mIsEn and ask for a rebind. executeBindings is
 * empty, so no pass changes a view and hasPendingBindings always answers false; the flags stay
 * only in the protected fields.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/**
 * Hands over the views of layout/stock_brief_short_selling_chart_item (found by id) and applies its
 * variables.
 */
public class StockBriefShortSellingChartItemBindingImpl extends StockBriefShortSellingChartItemBinding {

    public StockBriefShortSellingChartItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
                , (com.velverio.market.view.BarLineChartView) root.findViewById(R.id.chart_view)
                , (android.widget.RelativeLayout) root.findViewById(R.id.touch_info_layout)
                , (android.widget.TextView) root.findViewById(R.id.touch_date)
                , (android.widget.TextView) root.findViewById(R.id.touch_shares)
                , (android.widget.TextView) root.findViewById(R.id.touch_ratio));
        setRootTag(root);
        // Asks for a pass even though executeBindings has nothing to write.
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
        // Either id needs a non-null Boolean; any other id returns false to say it was not
        // handled.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        if (BindingPropertyIds.isEn == variableId) {
            setIsEn((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(boolean isNight) {
        mIsNight = isNight;
        requestRebind();
    }

    @Override
    public void setIsEn(boolean isEn) {
        mIsEn = isEn;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
