/*
 * Concrete binding for the upload-list picture cell that keeps no dirty mask. setIsNight only
 * stores the flag, hasPendingBindings always answers false and executeBindings does nothing, so
 * requestRebind changes no view. Its two image views come from the id map.
 */
package com.fennoto.module.tradebase.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fennoto.module.tradebase.R;

import unnamed.BindingPropertyIds;

/** Written (no Impl in the first commit): layout/tradecomm_confirm_activity_uploadimg_childitem's views by id; isNight is kept. */
public class TradecommConfirmActivityUploadimgChilditemBindingImpl extends TradecommConfirmActivityUploadimgChilditemBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The values are the array slots mapBindings fills; slot 0 is the root.
        sViewsWithIds.put(R.id.iv_selectImage, 1);
        sViewsWithIds.put(R.id.iv_del_uploadImag, 2);
    }

    public TradecommConfirmActivityUploadimgChilditemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two mapped image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TradecommConfirmActivityUploadimgChilditemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes ivSelectImage and slot 2 ivDelUploadImag, matching the id map.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only schedules a rebind; with no mask there is nothing to reset.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingPropertyIds.isNight == variableId) {
            setIsNight((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setIsNight(@Nullable Boolean isNight) {
        // Stores the flag without requesting a rebind, since executeBindings reads nothing.
        this.mIsNight = isNight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
