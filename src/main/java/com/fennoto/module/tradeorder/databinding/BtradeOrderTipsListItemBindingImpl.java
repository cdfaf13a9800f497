/*
 * Binds one tip row of the dialog's list. mapBindings finds the message TextView, the constructor
 * stores it in the base class, and executeBindings colours its text from the night flag. The dirty
 * flag is guarded by the object lock. setIsNight and invalidateAll set it, and each binding pass
 * clears it first, so hasPendingBindings reports whether a colour update is still queued.
 */
package com.fennoto.module.tradeorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennoto.module.tradeorder.R;

/**
 * Binding of layout/btrade_order_tips_list_item (the first commit has no Impl for it): hands over
 * the message view; the night flag colours its text.
 */
public class BtradeOrderTipsListItemBindingImpl extends BtradeOrderTipsListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_tip, 1);
    }

    /**
     * True from construction, so the first pass always runs. Only synchronized blocks touch it.
     */
    private boolean dirty = true;

    public BtradeOrderTipsListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 2: the row's root at slot 0 and the tip text at slot 1, as mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BtradeOrderTipsListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Queues the first pass so the text colour is set even when isNight is never supplied.
        invalidateAll();
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean isNight) {
        this.mIsNight = isNight;
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the isNight id is accepted. Any other id returns false, telling the caller this
        // layout has no such variable.
        if (unnamed.BindingPropertyIds.isNight == variableId) {
            setIsNight((java.lang.Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before mIsNight is read, so a flag set during this pass leaves the binding
            // dirty for one more pass.
            dirty = false;
        }
        boolean night = safeUnbox(mIsNight);
        // Only the text colour is written here: ccc for night, 333 for day or a null flag. The
        // message text itself is never set by this binding.
        tvTip.setTextColor(getColorFromResource(tvTip, night ? R.color.jyb_base_color_ccc : R.color.jyb_base_color_333));
    }
}
