/*
 * Wires the picture and PDF chooser layout to its base binding by mapping four view ids to array
 * slots and handing them to the superclass in field order. It has no variables and no observed
 * fields, so every binding step is a no-op and only the view references matter.
 */
package com.fennoto.module.tradefunction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fennoto.module.tradefunction.R;

/**
 * Binds the H5 page's picture/PDF chooser (btrade_select_photos_pdf_dialog): its four choices, no
 * variables. Written for CommH5BusinessActivity, whose first-commit Impl is missing.
 */
public class BtradeSelectPhotosPdfDialogBindingImpl extends BtradeSelectPhotosPdfDialogBinding {

    /**
     * No included layouts, so mapBindings has nothing to merge.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; ids fill slots 1 to 4, and the constructor below reads these same
        // indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo_camera, 1);
        sViewsWithIds.put(R.id.photo_select, 2);
        sViewsWithIds.put(R.id.photo_pdf, 3);
        sViewsWithIds.put(R.id.photo_cancel, 4);
    }

    public final android.widget.LinearLayout mboundView0;

    public BtradeSelectPhotosPdfDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at index 0 plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public BtradeSelectPhotosPdfDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices are reordered to fit the superclass's alphabetical parameters: slot 4
        // (photo_cancel) goes second as photoCancel, and slot 2 (photo_select) goes last as
        // photoSelect.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag that mapBindings read; setRootTag then stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Nothing to invalidate, so this only schedules a rebind that has no work to do.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no variables, nothing can be pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, so a layout variable set on this binding is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty: no bound expressions exist in this layout.
     */
    @Override
    protected void executeBindings() {
    }
}
