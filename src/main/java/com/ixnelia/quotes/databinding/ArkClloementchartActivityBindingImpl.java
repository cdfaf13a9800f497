/*
 * Ties the views of a chart screen to one binding object. A static table gives each view id a
 * slot, and mapBindings fills an array of those slots from the inflated root. The private
 * constructor then casts each slot to the type the base class stores. No expressions or variables
 * are bound, so after construction the object only hands out views.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/ark_clloementchart_activity (written: the first commit has no Impl for it): it
 * binds no expressions, only hands over its views by id.
 */
public class ArkClloementchartActivityBindingImpl extends ArkClloementchartActivityBinding {

    /**
     * Null because the layout includes no other binding layout, so mapBindings fills only the root
     * slot and the id slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings returns. Slot 0 is the root, so
        // ids take slots 1 to 12; for example, ark_chart_bar_chart lands in slot 6 and is cast to
        // StockLineBarView2 below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ark_chart_back, 1);
        sViewsWithIds.put(R.id.ark_chart_name_list, 2);
        sViewsWithIds.put(R.id.ark_chart_latest_value, 3);
        sViewsWithIds.put(R.id.ark_chart_color_left, 4);
        sViewsWithIds.put(R.id.ark_chart_color_right, 5);
        sViewsWithIds.put(R.id.ark_chart_bar_chart, 6);
        sViewsWithIds.put(R.id.ark_chart_info_layout, 7);
        sViewsWithIds.put(R.id.ark_chart_info_date, 8);
        sViewsWithIds.put(R.id.ark_chart_info_price, 9);
        sViewsWithIds.put(R.id.ark_chart_info_cash, 10);
        sViewsWithIds.put(R.id.ark_chart_info_action, 11);
        sViewsWithIds.put(R.id.ark_chart_info_amount, 12);
    }

    public ArkClloementchartActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root plus the 12 id slots, so every slot in sViewsWithIds must
        // stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ArkClloementchartActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The casts must follow the base constructor's parameter order,
        // since swapping two TextView slots would still compile.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (com.ixnelia.quotes.stock.view.StockLineBarView2) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        ((View) bindings[0]).setTag(null);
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
        // Refuses every variable id and returns false, because this layout declares none.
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
