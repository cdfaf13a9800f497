/*
 * Provides the concrete binding for the blank layout. The constructor collects the tagged root
 * RelativeLayout, gives it to the parent as rlBlank and registers itself on the root. Each binding
 * hook does nothing, since the layout binds no data.
 */
package com.ixnelia.quotes.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The root of layout/skin_base_blank_layout. */
public class SkinBaseBlankLayoutBindingImpl extends SkinBaseBlankLayoutBinding {

    public SkinBaseBlankLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Null include and id tables mean only the tagged root is found, at index 0 of a one-slot
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private SkinBaseBlankLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.RelativeLayout) bindings[0]);
        // The tag is cleared only after mapBindings has read it; setRootTag then lets the root
        // view lead back to this binding.
        this.rlBlank.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because executeBindings has nothing to apply.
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
