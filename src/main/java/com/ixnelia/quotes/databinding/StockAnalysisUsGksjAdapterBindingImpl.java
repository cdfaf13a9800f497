/*
 * Binds a row that holds nothing but the short-selling section as an included layout, so all work
 * is delegated: invalidation, pending checks and each rebind pass go to that child binding. The
 * row takes no variables of its own.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/stock_analysis_us_gksj_adapter (the first commit has no Impl for it): hands over the included
 * short-selling section's binding.
 */
public class StockAnalysisUsGksjAdapterBindingImpl extends StockAnalysisUsGksjAdapterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include sits in slot 0, the root, and its binding lands in slot 1; with no id table,
        // mapBindings needs 2 slots.
        sIncludes.setIncludes(0, new String[] {"fragment_stock_analysis_gksj"},
                new int[] {1},
                new int[] {com.ixnelia.quotes.R.layout.fragment_stock_analysis_gksj});
    }

    public StockAnalysisUsGksjAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private StockAnalysisUsGksjAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FragmentStockAnalysisGksjBinding) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Registers the child so that its rebind requests go through this row's binding.
        setContainedBinding(this.gksjLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The child is invalidated first, so the pass scheduled next finds its work pending.
        gksjLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This row has no state of its own, so only the child can have pending work.
        return gksjLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        executeBindingsOn(gksjLayout);
    }
}
