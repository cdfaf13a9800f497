/*
 * Concrete binding for the jgzz layout. mapBindings fills a six-slot array from the id table, and
 * the constructor casts slots 1 to 5 into the parent's fields. Its one bound value is isNoData.
 * setIsNoData marks the binding dirty and requests a rebind, and executeBindings then clears the
 * flag and shows or hides the table's no-data text. The night flag is stored but never read here.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

import unnamed.BindingPropertyIds;

/** The views of layout/fragment_stock_analysis_jgzz, found by id; isNoData shows the table's no-data text. */
public class FragmentStockAnalysisJgzzBindingImpl extends FragmentStockAnalysisJgzzBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.jgzz_look_more, 1);
        sViewsWithIds.put(R.id.jgzz_pie_chart, 2);
        sViewsWithIds.put(R.id.jgzz_pie_no_data, 3);
        sViewsWithIds.put(R.id.jgzz_table, 4);
        sViewsWithIds.put(R.id.jgzz_table_no_data, 5);
    }

    /**
     * 1L means everything must be rebound and 0 means nothing is pending; read and written only
     * under the binding's lock.
     */
    private long mDirtyFlags;

    public FragmentStockAnalysisJgzzBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentStockAnalysisJgzzBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.velverio.market.view.piechart.PieChartWithListView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.velverio.market.view.tableview.BaseTableCustomRecycleView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind so hasPendingBindings reports true when the rebind runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The library runs executeBindings only while this is true.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BindingPropertyIds.isNight) {
            setIsNight((Boolean) variable);
            return true;
        }
        if (variableId == BindingPropertyIds.isNoData) {
            setIsNoData((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(Boolean isNight) {
        // Sets no dirty flag and requests no rebind; executeBindings does not read it.
        this.mIsNight = isNight;
    }

    @Override
    public void setIsNoData(Boolean isNoData) {
        this.mIsNoData = isNoData;
        synchronized (this) {
            // Several calls before the rebind runs collapse into one pass that uses the last
            // value.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the lock before the view is touched, so a setIsNoData arriving during
            // the pass sets the flag again and gets its own pass.
            mDirtyFlags = 0;
        }
        // TRUE shows the text; FALSE or null hides it with GONE, since Boolean.TRUE.equals(null)
        // is false.
        tableNoDataView.setVisibility(Boolean.TRUE.equals(mIsNoData) ? View.VISIBLE : View.GONE);
    }
}
