/*
 * Turns an inflated brief layout into a binding. mapBindings collects the fourteen views with
 * registered ids into slots 1 to 14 of a fifteen-slot array. The private constructor casts each
 * slot to the type the parent declares, then tags the root and requests a rebind. The night flag
 * is only stored by setIsNight, and executeBindings is empty, so the binding never changes a view
 * after construction.
 */
package com.solvanix.crypto.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solvanix.crypto.R;

import unnamed.BindingPropertyIds;

/**
 * Finds the views of layout/crypto_market_brief_fragment by id; the code sets the views itself.
 */
public class CryptoMarketBriefFragmentBindingImpl extends CryptoMarketBriefFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id's slot equals its position in the parent constructor after the root. Adding an
        // id means renumbering the later ones, raising the count passed to mapBindings and adding
        // a matching cast.
        sViewsWithIds.put(R.id.tv_coin_rank, 1);
        sViewsWithIds.put(R.id.iv_market_value_tip, 2);
        sViewsWithIds.put(R.id.tv_market_value, 3);
        sViewsWithIds.put(R.id.tv_circulating_supply, 4);
        sViewsWithIds.put(R.id.tv_max_supply, 5);
        sViewsWithIds.put(R.id.tv_issue_date, 6);
        sViewsWithIds.put(R.id.iv_market_site_tip, 7);
        sViewsWithIds.put(R.id.tv_issue_price, 8);
        sViewsWithIds.put(R.id.tv_brief, 9);
        sViewsWithIds.put(R.id.whitepaper_entry, 10);
        sViewsWithIds.put(R.id.explorer_entry, 11);
        sViewsWithIds.put(R.id.iv_site_tip, 12);
        sViewsWithIds.put(R.id.website_entry, 13);
        sViewsWithIds.put(R.id.iv_website_tip, 14);
    }

    public CryptoMarketBriefFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: slot 0 for the root and slots 1 to 14 for the ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private CryptoMarketBriefFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is not passed on, because the root is reached through getRoot rather than a
        // field; localFieldCount 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            );
        // Tagging the root lets DataBindingUtil.bind or getBinding on this view return this object
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports that nothing is left to bind, which matches the empty executeBindings.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // isNight and nightSkin both set the same flag; any other id returns false so the caller
        // can tell it was ignored.
        if (BindingPropertyIds.isNight == variableId || BindingPropertyIds.nightSkin == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(@Nullable Boolean isNight) {
        // Stores the value only; no notification or rebind follows.
        this.mIsNight = isNight;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change can arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
