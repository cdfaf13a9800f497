/*
 * Binds the single StockNiuXiongZhengDrawView of layout/hscbbc_db_fragment_layout to hscbbcView
 * and holds no variables, so each rebind is empty.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Written Impl of HscbbcDbFragmentLayoutBinding (none in the first commit): slot 1 the view; no variables. */
public class HscbbcDbFragmentLayoutBindingImpl extends HscbbcDbFragmentLayoutBinding {

    public HscbbcDbFragmentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no include or id table, mapBindings fills the two slots from binding tags alone.
        // The root lands in slot 0, and the draw view must carry the slot-1 tag or hscbbcView is
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private HscbbcDbFragmentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.ixnelia.quotes.stock.view.StockNiuXiongZhengDrawView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Clears the slot tag once it has been read, as is done for the root just above.
        hscbbcView.setTag(null);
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
