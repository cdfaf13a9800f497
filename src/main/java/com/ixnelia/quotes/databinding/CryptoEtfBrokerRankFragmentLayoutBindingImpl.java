/*
 * Fills the seven single-letter fields of the broker ranking binding with views found by id,
 * without binding any variable or watching any field. The constructor's cast order is the link
 * between the id table and the letters a to g.
 */
package com.ixnelia.quotes.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixnelia.quotes.R;

/** The views of layout/crypto_etf_broker_rank_fragment_layout, found by id. */
public class CryptoEtfBrokerRankFragmentLayoutBindingImpl extends CryptoEtfBrokerRankFragmentLayoutBinding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Each id's slot decides which letter field gets it: slot 1, crypto_etf_broker_rank_table,
     * becomes a, and slot 7, crypto_etf_broker_rank_mark, becomes g.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.crypto_etf_broker_rank_table, 1);
        sViewsWithIds.put(R.id.crypto_etf_broker_rank_title, 2);
        sViewsWithIds.put(R.id.crypto_etf_broker_rank_share, 3);
        sViewsWithIds.put(R.id.crypto_etf_broker_rank_top, 4);
        sViewsWithIds.put(R.id.crypto_etf_broker_rank_time, 5);
        sViewsWithIds.put(R.id.crypto_etf_broker_rank_filter, 6);
        sViewsWithIds.put(R.id.crypto_etf_broker_rank_mark, 7);
    }

    public CryptoEtfBrokerRankFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root first, then the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CryptoEtfBrokerRankFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 5 and 6 are all TextViews, so mixing up their numbers in the table would swap
        // b, e and f silently instead of failing the cast.
        super(bindingComponent, root, 0
            , (com.velverio.market.view.tableview.BaseWithHeaderRefreshRecycleView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        // Registers this binding on the root view.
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
