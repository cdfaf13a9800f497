/*
 * mapBindings fills a six-slot array from the id table, and the private constructor casts slots 1
 * to 5 into the base fields. After that, every binding call does nothing: setVariable rejects all
 * ids and executeBindings is empty.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.quotes.R;

/**
 * Binding of layout/fragment_stock_option (written: the first commit has no Impl for it): it binds
 * no expressions, only hands over its views by id.
 */
public class FragmentStockOptionBindingImpl extends FragmentStockOptionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three buttons take slots 1 to 3, the group takes 4 and the pager takes 5; slot 0 is
        // the root, so the array has six slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rbqiquanlian, 1);
        sViewsWithIds.put(R.id.rbqiquanyidong, 2);
        sViewsWithIds.put(R.id.rbxinshouzhuanqu, 3);
        sViewsWithIds.put(R.id.stock_option_rg_tab, 4);
        sViewsWithIds.put(R.id.stock_option_view_pager, 5);
    }

    public FragmentStockOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentStockOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        // Tags root with this binding, so a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing can ever be pending, because no variable or field is observed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, including isNight, so setting a variable here has no effect.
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
