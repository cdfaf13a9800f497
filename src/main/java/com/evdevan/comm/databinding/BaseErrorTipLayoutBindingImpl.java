/*
 * Looks up empty_frame_view by id when constructed and binds nothing afterwards, so every variable
 * is refused and a rebind never has work.
 */
package com.evdevan.comm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdevan.comm.R;

/**
 * Binding of base_error_tip_layout: it binds no expressions, only hands over its views (found by id).
 */
public class BaseErrorTipLayoutBindingImpl extends BaseErrorTipLayoutBinding {

    public BaseErrorTipLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // findViewById returns null if the root lacks that id, which leaves emptyFrameView null.
        super(bindingComponent, root, 0
            , (com.evdevan.comm.base.BaseLoadingEmptyView) root.findViewById(R.id.empty_frame_view)
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Still asks for a rebind, though executeBindings does nothing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is rejected.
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
