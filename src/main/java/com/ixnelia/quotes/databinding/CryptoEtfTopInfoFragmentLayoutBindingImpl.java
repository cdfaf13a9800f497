/*
 * Binds the crypto ETF top-info layout: the four text views are registered under slots 1 to 4,
 * collected by one walk of the tree, and passed to the parent in slot order. setVariable accepts
 * no id and executeBindings has nothing to run.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

/** The views of layout/crypto_etf_top_info_fragment_layout, found by id. */
public class CryptoEtfTopInfoFragmentLayoutBindingImpl extends CryptoEtfTopInfoFragmentLayoutBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_crypto_etf_topinfo_list_update_date, 1);
        sViewsWithIds.put(R.id.tv_crypto_etf_topinfo_net_in, 2);
        sViewsWithIds.put(R.id.tv_crypto_etf_topinfo_update_time, 3);
        sViewsWithIds.put(R.id.tv_hk_crypto_etf_topinfo_total_value, 4);
    }

    public CryptoEtfTopInfoFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the top view in slot 0 plus the four registered views; it must grow with any new
        // entry above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CryptoEtfTopInfoFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This only asks for a rebind; with an empty executeBindings no view changes.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller the id is not a variable of this binding.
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
