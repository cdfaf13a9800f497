/*
 * Creates the binding for an inflated crypto_report_viewholder root. mapBindings fills a 14-slot
 * array, with slot 0 for the root and slots 1–13 for the ids registered in sViewsWithIds. The
 * private constructor casts slots 1–13 to TextView in the base constructor's parameter order. No
 * variable is accepted and executeBindings does nothing, so after construction the binding only
 * holds view references.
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
 * Finds the views of layout/crypto_report_viewholder by id; the code sets the views itself.
 */
public class CryptoReportViewholderBindingImpl extends CryptoReportViewholderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must follow the base constructor's parameter order; for example, R.id.tv_volume
     * → 7 becomes bindings[7], the seventh TextView argument, stored as tvVolume.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_price, 1);
        sViewsWithIds.put(R.id.tv_change, 2);
        sViewsWithIds.put(R.id.tv_change_percent, 3);
        sViewsWithIds.put(R.id.tv_high, 4);
        sViewsWithIds.put(R.id.tv_low, 5);
        sViewsWithIds.put(R.id.tv_volume_title, 6);
        sViewsWithIds.put(R.id.tv_volume, 7);
        sViewsWithIds.put(R.id.tv_turnover_title, 8);
        sViewsWithIds.put(R.id.tv_turnover, 9);
        sViewsWithIds.put(R.id.tv_market_value_title, 10);
        sViewsWithIds.put(R.id.tv_market_value, 11);
        sViewsWithIds.put(R.id.tv_circulating_supply_title, 12);
        sViewsWithIds.put(R.id.tv_circulating_supply, 13);
    }

    public CryptoReportViewholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one more than the thirteen mapped ids, which leaves index 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private CryptoReportViewholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Records this binding on the root, so a later DataBindingUtil.bind on the same view
        // returns it instead of creating another.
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
        // No variable id is recognised, so setVariable reports every id as unhandled.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
