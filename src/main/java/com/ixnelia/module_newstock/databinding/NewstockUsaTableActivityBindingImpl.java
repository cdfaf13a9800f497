/*
 * Finds the table screen's seven views by id at construction and passes them on in the order the
 * base constructor's parameters expect. Nothing is observed and the layout has no expressions, so
 * executeBindings is empty and hasPendingBindings is false. isNight is the one variable
 * setVariable accepts.
 */
package com.ixnelia.module_newstock.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of layout/newstock_usa_table_activity by id (its included layouts bound by their own bindings); the layout has no binding expressions.
 */
public class NewstockUsaTableActivityBindingImpl extends NewstockUsaTableActivityBinding {

    public NewstockUsaTableActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The empty view is found under usa_table_empty_view and needs no cast because its field
        // is a plain View. Any id missing from the layout gives null, and that null is stored in
        // its field.
        super(bindingComponent, root, 0,
                (com.evdevan.comm.view.TopTitleView) root.findViewById(R.id.top_title_view),
                (android.widget.LinearLayout) root.findViewById(R.id.content_layout),
                (android.widget.TextView) root.findViewById(R.id.left_column_header),
                (android.widget.TextView) root.findViewById(R.id.right_column_header),
                (android.view.View) root.findViewById(R.id.divider_view),
                (com.pulltorefresh.library.PullToRefreshListView) root.findViewById(R.id.refresh_list_view),
                root.findViewById(R.id.usa_table_empty_view));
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
        // Any other id returns false, and a null isNight value throws when it is unboxed.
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

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
