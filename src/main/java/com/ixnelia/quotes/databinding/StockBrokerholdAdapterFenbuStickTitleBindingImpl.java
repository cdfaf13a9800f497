/*
 * Concrete binding for layout stock_brokerhold_adapter_fenbu_stick_title with no binding
 * expressions: the constructor finds each view by id and passes it up, and the two setters only
 * store their values. executeBindings writes nothing, so isNight and isEn change no view here and
 * are only read back through the getters. setVariable accepts no id, so the variables can be set
 * only through the typed setters.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import com.ixnelia.quotes.R;

/** Binding of layout/stock_brokerhold_adapter_fenbu_stick_title: it binds no expressions, it hands over its views (found by id) and keeps its variables. */
public class StockBrokerholdAdapterFenbuStickTitleBindingImpl extends StockBrokerholdAdapterFenbuStickTitleBinding {

    /**
     * localFieldCount is 0 because no observable fields are watched; findViewById returns null for
     * an id absent from the tree, and that null is stored in the field.
     */
    public StockBrokerholdAdapterFenbuStickTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) root.findViewById(R.id.ll_header)
            , (android.widget.RadioButton) root.findViewById(R.id.rb_date_1day)
            , (android.widget.RadioButton) root.findViewById(R.id.rb_date_1month)
            , (android.widget.RadioButton) root.findViewById(R.id.rb_date_1season)
            , (android.widget.RadioButton) root.findViewById(R.id.rb_date_1week)
            , (android.widget.RadioButton) root.findViewById(R.id.rb_date_1year)
            , (android.widget.RadioGroup) root.findViewById(R.id.rg_date)
            , (android.widget.TextView) root.findViewById(R.id.tv_broker_num)
            , (android.widget.TextView) root.findViewById(R.id.tv_market_value)
            , (android.widget.TextView) root.findViewById(R.id.tv_query_type)
            , (android.widget.TextView) root.findViewById(R.id.tv_title_middle)
            , (android.widget.TextView) root.findViewById(R.id.tv_title_right)
            , (android.widget.TextView) root.findViewById(R.id.tv_update_time)
            );
        // Tags the root with this binding so DataBindingUtil.getBinding can find it from the view.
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
        // Returns false for every id, so generic variable setting through ViewDataBinding never
        // reaches mIsNight or mIsEn.
        return false;
    }

    @Override
    public void setIsNight(java.lang.Boolean isNight) {
        this.mIsNight = isNight;
        // Schedules a rebind pass, which runs the empty executeBindings.
        requestRebind();
    }

    @Override
    public void setIsEn(java.lang.Boolean isEn) {
        this.mIsEn = isEn;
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
