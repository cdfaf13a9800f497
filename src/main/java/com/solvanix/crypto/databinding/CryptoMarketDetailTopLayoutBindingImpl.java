/*
 * mapBindings walks the root of the top section and binds the two included layouts into slots 1
 * and 2 of a three-slot array. The private constructor casts them into the parent's a and b
 * fields, tags the root and requests a rebind. There are no views with ids and no variables, and
 * executeBindings is empty, so after construction this binding pushes nothing into its children.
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
 * Finds the views of layout/crypto_market_detail_top_layout by id and binds its included layouts; the code sets the views itself.
 */
public class CryptoMarketDetailTopLayoutBindingImpl extends CryptoMarketDetailTopLayoutBinding {

    /**
     * Three entries, the same count as the bindings array: the root plus two includes.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    static {
        // Index 0 means both includes sit directly under the root. Names, slots and layout ids are
        // parallel arrays, so crypto_report_viewholder goes to slot 1 and crypto_top_chart to slot
        // 2.
        sIncludes.setIncludes(0, new String[] {"crypto_report_viewholder", "crypto_top_chart"},
            new int[] {1, 2},
            new int[] {R.layout.crypto_report_viewholder, R.layout.crypto_top_chart});
    }
    /**
     * Empty because every slot after the root is taken by an include.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
    }

    public CryptoMarketDetailTopLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 for the root, slots 1 and 2 for the included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CryptoMarketDetailTopLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solvanix.crypto.databinding.CryptoReportViewholderBinding) bindings[1]
            , (com.solvanix.crypto.databinding.CryptoTopChartBinding) bindings[2]
            );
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
        // No variable id is accepted; callers get false for each one.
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
