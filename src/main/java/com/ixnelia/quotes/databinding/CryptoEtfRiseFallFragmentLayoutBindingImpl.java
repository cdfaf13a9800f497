/*
 * Binds the crypto ETF rise/fall layout: the constructor walks the inflated tree once, gathers the
 * top view, the table and the date view into an array by the slots registered below, and passes
 * the last two to the parent's fields. It accepts no variable and binds nothing, so every
 * rebinding hook is a no-op.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

/** The views of layout/crypto_etf_rise_fall_fragment_layout, found by id. */
public class CryptoEtfRiseFallFragmentLayoutBindingImpl extends CryptoEtfRiseFallFragmentLayoutBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.crypto_etf_rise_fall_table, 1);
        sViewsWithIds.put(R.id.crypto_etf_rise_fall_date, 2);
    }

    public CryptoEtfRiseFallFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 is the array size, one more than the highest slot (2); slot 0 holds the top view
        // whose tag is cleared next.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CryptoEtfRiseFallFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velverio.market.view.tableview.BaseTableRecycleView) bindings[1]
            , (android.widget.TextView) bindings[2]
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
