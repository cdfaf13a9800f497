/*
 * Finds the broker history page's nine views by id and hands them to the base class in the order
 * its one-letter fields expect. mapBindings walks the root and fills a ten-slot array: slot 0 is
 * the root and slots 1 to 9 are the views numbered below. The constructor casts each slot to its
 * view type. There are no variables or expressions, so setVariable rejects every id and the
 * binding passes do nothing.
 */
package com.ixnelia.module_newstock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.module_newstock.R;

/** The views of layout/margin_broker_history_activity, found by id; it binds no expressions. */
public class MarginBrokerHistoryActivityBindingImpl extends MarginBrokerHistoryActivityBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The number given each id is its slot in the bindings array and must match the cast at
        // that index below. For example, slot 3 is the table, cast to BaseTableCustomRecycleView;
        // changing one without the other casts the wrong view.
        sViewsWithIds.put(R.id.tv_history_search, 1);
        sViewsWithIds.put(R.id.ll_history_header, 2);
        sViewsWithIds.put(R.id.history_table, 3);
        sViewsWithIds.put(R.id.history_titleview, 4);
        sViewsWithIds.put(R.id.tv_history_grey, 5);
        sViewsWithIds.put(R.id.tv_history_broker, 6);
        sViewsWithIds.put(R.id.tv_history_ipos, 7);
        sViewsWithIds.put(R.id.tv_history_feedback, 8);
        sViewsWithIds.put(R.id.tv_history_first_day, 9);
    }

    public MarginBrokerHistoryActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MarginBrokerHistoryActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.velverio.market.view.tableview.BaseTableCustomRecycleView) bindings[3]
            , (com.evdevan.comm.view.TopTitleView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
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
    public boolean setVariable(int variableId, Object variable) {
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
