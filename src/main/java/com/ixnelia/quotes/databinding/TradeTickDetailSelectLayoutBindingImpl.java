package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/trade_tick_detail_select_layout: it binds no expressions, only hands over its views by id.
 */
public class TradeTickDetailSelectLayoutBindingImpl extends TradeTickDetailSelectLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.rg_senior_setting, 3);
        sViewsWithIds.put(R.id.rb_senior_range, 4);
        sViewsWithIds.put(R.id.rb_senior_none, 5);
        sViewsWithIds.put(R.id.rb_senior_deviation, 6);
        sViewsWithIds.put(R.id.et_deviation, 7);
        sViewsWithIds.put(R.id.tv_start_time, 8);
        sViewsWithIds.put(R.id.tv_end_time, 9);
        sViewsWithIds.put(R.id.rv_trade_type, 10);
        sViewsWithIds.put(R.id.tv_quantity_title, 11);
        sViewsWithIds.put(R.id.et_quantity_min, 12);
        sViewsWithIds.put(R.id.et_quantity_max, 13);
        sViewsWithIds.put(R.id.tv_amount_title, 14);
        sViewsWithIds.put(R.id.tv_unit, 15);
        sViewsWithIds.put(R.id.et_amount_min, 16);
        sViewsWithIds.put(R.id.et_amount_max, 17);
        sViewsWithIds.put(R.id.et_counter_min, 18);
        sViewsWithIds.put(R.id.et_counter_max, 19);
        sViewsWithIds.put(R.id.ll_broker, 20);
        sViewsWithIds.put(R.id.tv_clear_broker, 21);
        sViewsWithIds.put(R.id.rv_selected_broker, 22);
        sViewsWithIds.put(R.id.et_search_broker, 23);
        sViewsWithIds.put(R.id.ll_search_result, 24);
        sViewsWithIds.put(R.id.rv_search_broker, 25);
        sViewsWithIds.put(R.id.status_view, 26);
        sViewsWithIds.put(R.id.tv_reset, 27);
        sViewsWithIds.put(R.id.tv_confirm, 28);
    }

    public TradeTickDetailSelectLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private TradeTickDetailSelectLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.EditText) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (com.evdevan.comm.base.BaseEmptyFrameView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean isNight) {
        this.mIsNight = isNight;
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
            setIsNight((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
