/*
 * Fills tvSelectionTitle from the inflated row and binds nothing else. The id table gives
 * tv_selection_title slot 1, and mapBindings fills a two-slot array with the root at slot 0. The
 * private constructor then hands slot 1 to the base class. Every rebind hook is a no-op, because
 * there are no variables or observed fields.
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
 * Finds the views of layout/item_multiple_line_selection_pop by id; the code sets the views itself.
 */
public class ItemMultipleLineSelectionPopBindingImpl extends ItemMultipleLineSelectionPopBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_selection_title, 1);
    }

    public ItemMultipleLineSelectionPopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root plus the one id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemMultipleLineSelectionPopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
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
        // Always false, because executeBindings writes nothing.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This binding has no variables, so every id is refused.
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
