/*
 * Binds the spot crypto ETF layout, whose top view is itself the SmartRefreshLayout: mapBindings
 * fills slot 0 with it and slot 1 with the disclaimer found by id, and both go straight to the
 * parent's fields. No variable is accepted and nothing is bound, so the rebind hooks do nothing.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

/** The views of layout/crypto_etf_spot_fragment_layout, found by id. */
public class CryptoEtfSpotFragmentLayoutBindingImpl extends CryptoEtfSpotFragmentLayoutBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.crypto_etf_sharing_disclaimer, 1);
    }

    public CryptoEtfSpotFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CryptoEtfSpotFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Because the refresh layout is the tagged top view, its binding tag is cleared here
        // through the field rather than through bindings[0]; setRootTag then records this binding
        // on the root.
        this.refreshLayout.setTag(null);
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
