/*
 * Maps the account-info layout's views into the base class's fields through a view-id-to-slot
 * table. It keeps the isNight flag but writes nothing into the views: executeBindings is empty and
 * no dirty state exists.
 */
package com.fennoto.module.tradeassets.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.fennoto.module.tradeassets.R;

import unnamed.BindingPropertyIds;

/** Written (no Impl in the first commit): layout/trade_asset_activity_mkt_account_info's views by id; isNight is kept. */
public class TradeAssetActivityMktAccountInfoBindingImpl extends TradeAssetActivityMktAccountInfoBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root. Example:
     * tv_account_info_ccy_title goes to slot 2, which becomes ccyTitleText.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_account_info_tips, 1);
        sViewsWithIds.put(R.id.tv_account_info_ccy_title, 2);
        sViewsWithIds.put(R.id.tv_account_info_max_purch, 3);
        sViewsWithIds.put(R.id.tv_account_info_cash_purch, 4);
        sViewsWithIds.put(R.id.tv_account_info_total_assets, 5);
        sViewsWithIds.put(R.id.rv_account_info_assets, 6);
    }

    public TradeAssetActivityMktAccountInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are needed: the root plus the six ids above. A new id needs a new slot, a
        // larger count and a matching cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TradeAssetActivityMktAccountInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (RecyclerView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // This only requests a rebind; with no flags and an empty executeBindings, it changes
        // nothing visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings finds nothing to do.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only isNight is accepted; false tells the caller the variable is unknown to this layout.
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(@Nullable Boolean isNight) {
        // Stores the flag without requesting a rebind, so no view changes when it is set.
        this.mIsNight = isNight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (a count of 0 goes to super), so there is never a change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
