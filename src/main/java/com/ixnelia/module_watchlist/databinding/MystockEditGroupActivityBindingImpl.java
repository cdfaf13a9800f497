/*
 * Concrete binding for the edit group page. The constructor finds the list and the ComposeView by
 * id, tags the root and requests a rebind. There are no variables, observables or expressions, so
 * every hook returns false or does nothing.
 */
package com.ixnelia.module_watchlist.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnelia.module_watchlist.R;

/**
 * Binding of mystock_edit_group_activity: it binds no expressions (the page colors itself from
 * the skin), only hands over its views (found by id).
 */
public class MystockEditGroupActivityBindingImpl extends MystockEditGroupActivityBinding {

    public MystockEditGroupActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two lookups and zero local fields; either view field is null if its id is absent from
        // the inflated layout.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.recycler_view)
            , (androidx.compose.ui.platform.ComposeView) root.findViewById(R.id.bottom_compose_view)
            );
        // Lets the binding be found later from the root view.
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

    /**
     * Left empty because nothing in the layout is bound to data, so a rebind changes no view.
     */
    @Override
    protected void executeBindings() {
    }
}
