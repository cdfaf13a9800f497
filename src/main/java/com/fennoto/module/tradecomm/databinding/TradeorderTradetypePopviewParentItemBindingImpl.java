/*
 * Each call to setIsNight or invalidateAll marks the binding dirty under its own lock and asks for
 * a rebind. The framework then calls executeBindings, which clears the mark and paints the root
 * from mIsNight. setVariable is only a dispatcher to that setter. The layout has no observed
 * fields and no child views with ids, so the root is the one view it touches.
 */
package com.fennoto.module.tradecomm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennoto.module.tradecomm.R;

/**
 * Binding of layout/tradeorder_tradetype_popview_parent_item (the first commit has no Impl for it): the night
 * flag picks the row's background.
 */
public class TradeorderTradetypePopviewParentItemBindingImpl extends TradeorderTradetypePopviewParentItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final View root;
    private boolean dirty = true;

    public TradeorderTradetypePopviewParentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 1 holds just the root, since there are no included layouts and no id'd
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TradeorderTradetypePopviewParentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0);
        this.root = (View) bindings[0];
        // Clears the inflated tag so setRootTag can link the root back to this binding.
        this.root.setTag(null);
        setRootTag(root);
        // Forces an initial bind, giving the row white before any night value arrives.
        invalidateAll();
    }

    @Override
    public void setIsNight(@Nullable java.lang.Boolean isNight) {
        // Only the dirty flag is written under the lock; the field itself is assigned outside it.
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
        // Ids other than the night flag are refused with false rather than ignored silently.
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
            // Resetting before reading means a concurrent setIsNight is never lost: it sets dirty
            // again and requests another bind.
            dirty = false;
        }
        // safeUnbox maps null to false, so null behaves like day mode.
        boolean night = safeUnbox(mIsNight);
        root.setBackgroundColor(getColorFromResource(root, night ? R.color.night_base_bg : R.color.white));
    }
}
