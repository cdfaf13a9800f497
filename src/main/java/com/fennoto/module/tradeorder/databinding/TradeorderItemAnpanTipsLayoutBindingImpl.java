/*
 * Binds the tips note layout. mapBindings fills two slots, the root at 0 and the note's text view
 * at 1, and the constructor hands slot 1 to the base class. There are no variables, includes or
 * observed fields, so every update hook is a no-op.
 */
package com.fennoto.module.tradeorder.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fennoto.module.tradeorder.R;

/**
 * Binding of layout/tradeorder_item_anpan_tips_layout (the first commit has no Impl for it): hands
 * over the note's text view; no variables.
 */
public class TradeorderItemAnpanTipsLayoutBindingImpl extends TradeorderItemAnpanTipsLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 must agree with the TextView cast in the private constructor and with the slot
        // count of 2 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_anpan_tips, 1);
    }

    public TradeorderItemAnpanTipsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TradeorderItemAnpanTipsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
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
